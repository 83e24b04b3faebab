// Stands in for Tencent TUIKit: the chat's text input with its send button.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;

public class InputLayout extends LinearLayout {
    private final EditText inputText;
    private OnStartActivityListener startActivityListener;
    private MessageHandler messageHandler;
    private ChatInfo chatInfo;

    /**
     * Unlike TUIKit's InputLayout, which inflates a layout with voice, emoji and more-actions
     * controls, this one builds a single text field and a send button in code.
     */
    public InputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        inputText = new EditText(context);
        addView(inputText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        addView(sendButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendButton.setOnClickListener(v -> {
            String text = inputText.getText().toString().trim();
            if (text.length() > 0 && messageHandler != null) {
                inputText.setText("");
                messageHandler.sendMessage(text);
            }
        });
        // typing "@" in a group chat asks for the members to mention
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && startActivityListener != null
                        && chatInfo != null && chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
                    startActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public EditText getInputText() {
        return inputText;
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        startActivityListener = listener;
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /** Puts the chosen members after the typed "@": "name1 @name2 ". */
    public void updateInputText(ArrayList<String> names, ArrayList<String> ids) {
        StringBuilder mention = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            mention.append(i > 0 ? "@" : "").append(names.get(i)).append(' ');
        }
        int at = Math.max(inputText.getSelectionStart(), 0);
        inputText.getText().insert(at, mention);
        inputText.setSelection(at + mention.length());
    }

    public interface OnStartActivityListener {
        void onStartGroupMemberSelectActivity();
    }

    /**
     * TUIKit's MessageHandler receives a built MessageInfo. This one gets only the trimmed text.
     */
    public interface MessageHandler {
        void sendMessage(String text);
    }
}
