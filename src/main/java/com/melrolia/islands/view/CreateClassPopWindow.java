/*
 * Shows a full-screen popup where the user types a class name and confirms. Tapping confirm only
 * calls the listener's onConfirm. The listener has to read the text through getClassName and
 * dismiss the window, because the popup does neither itself.
 */
package com.melrolia.islands.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.melrolia.islands.R;

public class CreateClassPopWindow extends PopupWindow {
    private EditText et_class_name;
    private Button btn_confirm;
    //声明接口变量
    private CreateClassPopWindow.OnItemClickListener listener;
    public CreateClassPopWindow(Context context,CreateClassPopWindow.OnItemClickListener listener) {
        super(context);
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popwindow_create_class, null);
        setContentView(view);
        // ADJUST_RESIZE resizes the window when the soft keyboard opens rather than panning it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        et_class_name = view.findViewById(R.id.et_class_name);
        // Calls the listener field, so setOnItemClickListener replaces it.
        btn_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CreateClassPopWindow.this.listener.onConfirm();
            }
        });
    }
    //添加接口 让外部设置
    //   接口使用的步骤
    //1.定义接口
    public interface OnItemClickListener{
        void onConfirm();
    }

    //3.让外部设置接口对象
    public void setOnItemClickListener(CreateClassPopWindow.OnItemClickListener listener){
        this.listener = listener;
    }
    /**
     * Returns the field's text with leading and trailing whitespace trimmed: "  Art  " gives
     * "Art", and blank input gives "". Callers should check for empty before using the result.
     */
    public String getClassName(){
        return et_class_name.getText().toString().trim();
    }

}
