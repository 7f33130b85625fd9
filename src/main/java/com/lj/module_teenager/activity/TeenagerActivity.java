/*
 * Sets a new teenager-mode password in three steps that share one layout: an explanation panel, a
 * first entry (ll_pass1, edt_pass1) and a confirming entry (ll_pass2, edt_pass2). The only step
 * state is which panel is visible. Confirm and next move forward, and back moves one step back,
 * clearing the field of the step it leaves. Each hidden EditText has its own watcher that fills
 * four boxes and styles its own button. When both entries are equal, the first is saved through
 * AppDataHolder.setPassword and the screen finishes with RESULT_OK.
 */
package com.lj.module_teenager.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

@Route(path = "/teenager/teenager")
public class TeenagerActivity extends BaseActivity {
	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTransparent();
		setContentView(R.layout.activity_teenager);
		setStatusBarTextBlack();
		// Binding must come after setContentView and before setupPasswordInputs, which attaches
		// watchers to the bound fields.
		ButterKnife.bind(this);
		setupPasswordInputs();
	}
	
	@BindView(R2.id.edt_pass1)
	public EditText edt_pass1;
	@BindView(R2.id.edt_pass2)
	public EditText edt_pass2;
	@BindView(R2.id.tv_pass1_1)
	public TextView tv_pass1_1;
	@BindView(R2.id.tv_pass1_2)
	public TextView tv_pass1_2;
	@BindView(R2.id.tv_pass1_3)
	public TextView tv_pass1_3;
	@BindView(R2.id.tv_pass1_4)
	public TextView tv_pass1_4;
	@BindView(R2.id.tv_pass2_1)
	public TextView tv_pass2_1;
	@BindView(R2.id.tv_pass2_2)
	public TextView tv_pass2_2;
	@BindView(R2.id.tv_pass2_3)
	public TextView tv_pass2_3;
	@BindView(R2.id.tv_pass2_4)
	public TextView tv_pass2_4;
	
	/**
	 * Each transition in onClick hides one of these panels and shows another, so the current step
	 * is read back from their visibility.
	 */
	@BindView(R2.id.ll_explain)
	public LinearLayout ll_explain;
	@BindView(R2.id.ll_pass1)
	public LinearLayout ll_pass1;
	@BindView(R2.id.ll_pass2)
	public LinearLayout ll_pass2;
	
	@BindView(R2.id.tv_done)
	public TextView tv_done;
	@BindView(R2.id.tv_next)
	public TextView tv_next;
	
	@OnClick({
			R2.id.back, R2.id.tv_confirm, R2.id.tv_next, R2.id.tv_done,
			R2.id.tv_pass1_1, R2.id.tv_pass1_2, R2.id.tv_pass1_3, R2.id.tv_pass1_4,
			R2.id.tv_pass2_1, R2.id.tv_pass2_2, R2.id.tv_pass2_3, R2.id.tv_pass2_4,
	})
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.back) {
			// Panels are checked from the last step backwards, so the latest visible step wins.
			// Leaving step two clears only edt_pass2, so the first entry is still there on return
			// to step one.
			if (ll_pass2.getVisibility() == View.VISIBLE) {
				ll_pass2.setVisibility(View.GONE);
				ll_pass1.setVisibility(View.VISIBLE);
				edt_pass2.setText("");
			} else if (ll_pass1.getVisibility() == View.VISIBLE) {
				ll_pass1.setVisibility(View.GONE);
				ll_explain.setVisibility(View.VISIBLE);
				// Leaving step one clears the first entry, and its watcher then resets the four
				// boxes and greys the next button.
				edt_pass1.setText("");
			} else if (ll_explain.getVisibility() == View.VISIBLE) {
				// Back closes the screen only from the explanation panel; if no panel is visible,
				// the tap does nothing.
				finish();
			}
		} else if(id == R.id.tv_confirm){
			ll_explain.setVisibility(View.GONE);
			ll_pass1.setVisibility(View.VISIBLE);
			// The keyboard is opened straight onto the first hidden field as its panel appears.
			showSoftInput(edt_pass1);
		} else if(id == R.id.tv_next) {
			// Exactly four characters are required, the length that the quit screen accepts.
			if (edt_pass1.getText().toString().length() != 4) return;
			ll_pass1.setVisibility(View.GONE);
			ll_pass2.setVisibility(View.VISIBLE);
			showSoftInput(edt_pass2);
		} else if(id == R.id.tv_done){
			// Entries shorter than four characters are ignored silently. A longer entry passes
			// this check, and the equality test then decides; for example, first "1234" and second
			// "12345" gives the mismatch toast.
			if (edt_pass2.getText().toString().length() < 4) return;
			if (edt_pass1.getText().toString().equals(edt_pass2.getText().toString())) {
				showCustomToast("青少年模式已开启");
				// The first entry is the one stored; after the equality check it is the same text
				// as the second.
				AppDataHolder.setPassword(edt_pass1.getText().toString());
				setResult(RESULT_OK);
				finish();
			} else {
				// On a mismatch both fields keep their text and step two stays visible, so the
				// user edits the confirmation in place.
				showCustomToast("两次密码不一致,请重新输入密码");
			}
		} else if (id == R.id.tv_pass1_1 || id == R.id.tv_pass1_2 || id == R.id.tv_pass1_3 || id == R.id.tv_pass1_4){
			// Tapping any box of an entry returns the keyboard to the hidden field behind that
			// entry.
			showSoftInput(edt_pass1);
		} else if (id == R.id.tv_pass2_1 || id == R.id.tv_pass2_2 || id == R.id.tv_pass2_3 || id == R.id.tv_pass2_4){
			showSoftInput(edt_pass2);
		}
	}
	
	// Mirrors each hidden input into its four digit boxes and enables its button once four digits are typed
	public final void setupPasswordInputs() {
		edt_pass1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				// The first entry is mirrored by index. For example, "73" shows 7 and 3 in boxes 1
				// and 2 and leaves boxes 3 and 4 empty.
				tv_pass1_1.setText(editable.length() > 0 ? editable.subSequence(0, 1) : "");
				tv_pass1_2.setText(editable.length() > 1 ? editable.subSequence(1, 2) : "");
				tv_pass1_3.setText(editable.length() > 2 ? editable.subSequence(2, 3) : "");
				tv_pass1_4.setText(editable.length() > 3 ? editable.subSequence(3, 4) : "");
				// Only the next button is restyled here; the done button follows the second
				// field's watcher.
				if (editable.length() >= 4) {
					tv_next.setBackgroundResource(R.drawable.btn_confirm);
					tv_next.setTextColor(0xffffffff);
				} else {
					tv_next.setTextColor(0xffbbbbbb);
					tv_next.setBackgroundResource(R.drawable.btn_confirm_unenable);
				}
			}
		});
		
		edt_pass2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				// The confirmation entry fills its own four boxes with the same index mapping as
				// the first.
				tv_pass2_1.setText(editable.length() > 0 ? editable.subSequence(0, 1) : "");
				tv_pass2_2.setText(editable.length() > 1 ? editable.subSequence(1, 2) : "");
				tv_pass2_3.setText(editable.length() > 2 ? editable.subSequence(2, 3) : "");
				tv_pass2_4.setText(editable.length() > 3 ? editable.subSequence(3, 4) : "");
				// The done button turns white at four characters and grey below that, matching the
				// minimum length that onClick requires.
				if (editable.length() >= 4) {
					tv_done.setBackgroundResource(R.drawable.btn_confirm);
					tv_done.setTextColor(0xffffffff);
				} else {
					tv_done.setTextColor(0xffbbbbbb);
					tv_done.setBackgroundResource(R.drawable.btn_confirm_unenable);
				}
			}
		});
	}
}
