/*
 * openDefaultEditor stores the callback and rule in static fields and starts the screen, and
 * onCreate reads them back, so the editor must be opened this way. Submit checks the trimmed
 * length against the rule but passes on the untrimmed text. On destroy, the callback is cleared.
 */
package com.didi.bubble.edit_box;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.xiaoviq.enwwdv.R;

/**
 * A text input screen. Submit hands the text to the callback when its length is within the rule,
 * cancel tells the callback. The callback and rule are held statically while the editor is open.
 */
public class BB_FloatEditorActivity extends Activity {
    public static BB_EditorCallback mEditorCallback;
    public static BB_InputCheckRule mCheckRule;
    public EditText editText;

    public static void openDefaultEditor(Context context, BB_EditorCallback editorCallback, BB_InputCheckRule checkRule) {
        mEditorCallback = editorCallback;
        // A later call replaces both fields, so only one editor's callback is held at a time.
        mCheckRule = checkRule;
        Intent intent = new Intent(context, BB_FloatEditorActivity.class);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application, needs a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bb_float_editor);
        editText = findViewById(R.id.editText);
        // Typing is capped at maxLength characters, spaces included.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCheckRule.maxLength)});
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditorCallback.onCancel();
                finish();
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Surrounding spaces don't count: with minLength 2, the text " a " trims to length
                // 1 and is refused with a toast, and the screen stays open.
                int length = content.trim().length();
                if (length < mCheckRule.minLength || length > mCheckRule.maxLength) {
                    Toast.makeText(BB_FloatEditorActivity.this, "请输入" + mCheckRule.minLength + "-" + mCheckRule.maxLength + "个字", Toast.LENGTH_SHORT).show();
                    return;
                }
                mEditorCallback.onSubmit(content);
                finish();
            }
        });
        // Runs after the buttons are wired and hands the callback the editor's root view.
        mEditorCallback.onAttached((ViewGroup) findViewById(R.id.editorRoot));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEditorCallback = null;
    }
}
