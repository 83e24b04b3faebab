/*
 * Shows the privacy consent text with two links, an agree button and a refuse text, and reports
 * the choice to a listener. Both isOutsideDismiss and isCancel return false, so outside taps do
 * not close the dialog and the base key handler swallows the back key. That leaves the listener
 * callbacks as the only way out, so setListener must be called before either control is tapped.
 */
package com.melrolia.islands.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.h5.AgentWebActivity;
import com.blankj.utilcode.util.SpanUtils;

public class PrivacyDialog extends BaseDialogFragment {
    private AppCompatButton btn_agree;
    private AppCompatTextView tv_refuse, tv_content;
    /**
     * Receives agreePrivacy from the agree button and exitApp from the refuse text. The dialog
     * does not dismiss itself in either case.
     */
    private agreePrivacyListener listener;

    public interface agreePrivacyListener {
        void agreePrivacy();
        void exitApp();
    }

    public agreePrivacyListener getListener() {
        return listener;
    }

    public void setListener(agreePrivacyListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(View mRootView) {
        btn_agree = mRootView.findViewById(R.id.btn_agree);
        tv_refuse = mRootView.findViewById(R.id.tv_refuse);
        tv_content = mRootView.findViewById(R.id.tv_pricy_content);
        setContent();
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.agreePrivacy();
            }
        });
        tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.exitApp();
            }
        });
    }

    private void setContent() {
        // Each span opens an in-app web page with its own title and address. updateDrawState
        // paints the link in the accent color and removes the underline.
        ClickableSpan agreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgentWebActivity.startAgentWebActivity(getContext(), "群岛用户使用协议", "http://host.example/useragreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.color_00baff));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgentWebActivity.startAgentWebActivity(getContext(),"群岛隐私政策","http://host.example/privacy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.color_00baff));
                ds.setUnderlineText(false);
            }
        };
        // The text is built from five string resources in order: the lead-in, the agreement link,
        // a joining word, the privacy link and the closing text. Each setClickSpan and
        // setForegroundColor call applies to the segment appended just before it.
        SpanUtils.with(tv_content)
                .append(getContext().getResources().getString(R.string.text_pricy_dialog_content_start))
                .append(getContext().getResources().getString(R.string.text_pricy_dialog_content_agreement))
                .setClickSpan(agreement)
                .setForegroundColor(getContext().getResources().getColor(R.color.color_00baff))
                .append(getContext().getResources().getString(R.string.text_pricy_dialog_conent_and))
                .append(getContext().getResources().getString(R.string.text_pricy_dialog_conent_pricy))
                .setClickSpan(privacy)
                .setForegroundColor(getContext().getResources().getColor(R.color.color_00baff))
                .append(getContext().getResources().getString(R.string.text_pricy_dialog_conent_end))
                .create();
        // A transparent highlight hides the background flash drawn when a link is tapped.
        tv_content.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_privacy;
    }

    @Override
    public boolean isOutsideDismiss() {
        return false;
    }

    @Override
    public boolean isCancel() {
        return false;
    }
}
