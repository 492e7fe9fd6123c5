package com.app.readbook.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.readbook.R;

/**
 * The first-run dialog with the user agreement and privacy policy: a title, the text with its
 * links, an optional hint below it, and the agree (btn_agree) and disagree (btn_disagree) buttons.
 * It can't be dismissed without a choice.
 */
public class AgreementDialog extends Dialog {

    private final Button agree;
    private final Button disagree;

    public AgreementDialog(Context context, SpannableString content, String hint, String title) {
        super(context);
        setContentView(R.layout.dialog_agreement);
        // Not cancellable, so the back key and a tap outside do nothing. The only way out is one
        // of the two buttons.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        TextView text = findViewById(R.id.tv_dialog_content);
        text.setText(content);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        TextView hintView = findViewById(R.id.tv_dialog_hint);
        hintView.setText(hint);
        // A null hint removes the hint view from the layout. Any other value shows it.
        hintView.setVisibility(hint == null ? View.GONE : View.VISIBLE);
        agree = findViewById(R.id.btn_agree);
        disagree = findViewById(R.id.btn_disagree);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public AgreementDialog setBtName(String agreeText, String disagreeText) {
        agree.setText(agreeText);
        disagree.setText(disagreeText);
        return this;
    }

    /**
     * Either button closes the dialog, then the listener hears which one it was.
     */
    public AgreementDialog setOnClickListener(View.OnClickListener listener) {
        // The dialog is already dismissed when the listener runs. The listener must not be null,
        // or a click throws.
        View.OnClickListener close = v -> {
            dismiss();
            listener.onClick(v);
        };
        agree.setOnClickListener(close);
        disagree.setOnClickListener(close);
        return this;
    }
}
