/*
 * Asks for the stored four-digit password and, on a match, finishes with RESULT_OK so that the
 * starting screen can act on the confirmed exit; it changes no stored data itself. Input works
 * like the close screen: one hidden EditText feeds four display boxes through a TextWatcher, and
 * tapping a box re-opens the keyboard on that field. The done button does nothing unless exactly
 * four characters are typed. A wrong entry shows a toast and empties the field, which blanks the
 * boxes again.
 */
package com.lj.module_teenager.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.lj.module_teenager.R;
import com.lj.module_teenager.R2;
import app.common.core.utils.AppDataHolder;

@Route(path = "/teenager/quitteenager")
public class QuitTeenagerActivity extends BaseActivity {
	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTransparent();
		setContentView(R.layout.activity_quit_teenager);
		// Binding must stay after setContentView and before setupPasswordInput, which touches the
		// bound views.
		ButterKnife.bind(this);
		setStatusBarTextBlack();
		setupPasswordInput();
	}
	
	@BindView(R2.id.tv_pass1)
	public TextView tv_pass1;
	
	@BindView(R2.id.tv_pass2)
	public TextView tv_pass2;
	
	@BindView(R2.id.tv_pass3)
	public TextView tv_pass3;
	
	@BindView(R2.id.tv_pass4)
	public TextView tv_pass4;
	
	@BindView(R2.id.edt_pass)
	public EditText edt_pass;
	
	@BindView(R2.id.tv_done)
	public TextView tv_done;
	
	@OnClick({
			R2.id.back, R2.id.tv_done,
			R2.id.tv_pass1, R2.id.tv_pass2, R2.id.tv_pass3, R2.id.tv_pass4,
	})
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.back) {
			finish();
		} else if(id == R.id.tv_done){
			// Any length other than four is ignored with no toast and no clearing, so, for
			// example, "123" simply stays in the field.
			if(edt_pass.getText().toString().length() == 4) {
				// equals is called on the typed text, and the stored password is only its
				// argument.
				if(edt_pass.getText().toString().equals(AppDataHolder.getPassword())) {
					// RESULT_OK is set only on a match. Back finishes without setting a result, so
					// a caller that started this screen for a result receives the default
					// RESULT_CANCELED.
					setResult(RESULT_OK);
					finish();
				} else {
					showCustomToast("密码输入错误");
					// Clearing the field triggers the watcher, which empties all four boxes and
					// greys the done button.
					edt_pass.setText("");
				}
			}
		} else if (id == R.id.tv_pass1 || id == R.id.tv_pass2 || id == R.id.tv_pass3 || id == R.id.tv_pass4){
			showSoftInput(edt_pass);
		}
	}
	
	
	// Mirrors the hidden input into the four digit boxes and enables the button once four digits are typed
	public final void setupPasswordInput() {
		edt_pass.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				// Characters map to boxes by index. For example, "4821" puts 4, 8, 2 and 1 into
				// boxes 1 to 4, while "48" fills only the first two and sets the rest to "".
				tv_pass1.setText(editable.length() > 0 ? editable.subSequence(0, 1) : "");
				tv_pass2.setText(editable.length() > 1 ? editable.subSequence(1, 2) : "");
				tv_pass3.setText(editable.length() > 2 ? editable.subSequence(2, 3) : "");
				tv_pass4.setText(editable.length() > 3 ? editable.subSequence(3, 4) : "");
				// The style switches at four characters, matching the exact-length check in
				// onClick.
				if (editable.length() >= 4) {
					tv_done.setBackgroundResource(R.drawable.btn_confirm);
					tv_done.setTextColor(0xffffffff);
				} else {
					tv_done.setTextColor(0xffbbbbbb);
					tv_done.setBackgroundResource(R.drawable.btn_confirm_unenable);
				}
			}
		});
		
		// The keyboard is requested 100 ms later through the view's queue, not synchronously in
		// onCreate.
		edt_pass.postDelayed(new Runnable() {
			@Override
			public void run() {
				showSoftInput(edt_pass);
			}
		}, 100);
	}
}
