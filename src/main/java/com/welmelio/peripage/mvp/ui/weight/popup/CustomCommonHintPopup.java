/*
 * Confirmation dialog whose title, message and two button labels are chosen by an integer type.
 * The left button reports false and the right button reports true to ConfirmListener2; either
 * button then dismisses the dialog. onCreate hides the message first, then bindButtons and
 * bindContent fill in the texts for types 0 to 8. For any other type, the title and buttons keep
 * the layout's own texts and the message stays hidden. dismiss drops the listener, so each dialog
 * reports at most one result.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomCommonHintPopup extends BaseCenterPopupView implements View.OnClickListener {
    /**
     * Picks the texts: 0 is a bluetooth permission prompt, 1, 2 and 8 are delete prompts, 3 is
     * download, 4 and 5 share the bluetooth-quit feedback text, 6 is giving up an edit, and 7 is
     * clearing everything.
     */
    private int type;
    /**
     * May be null; clicks then only dismiss.
     */
    private ConfirmListener2 confirmListener;
    public CustomCommonHintPopup(Activity activity,int type,ConfirmListener2 listener) {
        super(activity);
        this.confirmListener = listener;
        this.type = type;
    }

    /**
     * 对话框回调接口
     */
    public interface ConfirmListener2 {
        void onResult(boolean isConfirmed);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_common_hint_popup;
    }
    /**
     * 设置最大宽度
     */
    @Override
    protected int getMaxWidth() {
        // Lets the dialog grow to the full app width.
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate(){
        super.onCreate();
        TextView tvLeft = findViewById(R.id.tvLeft);
        TextView tvRight = findViewById(R.id.tvRight);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);
        // Hidden by default so a type with no case in bindContent shows only a title.
        tvContent.setVisibility(View.GONE);
        // Buttons and content are filled independently, so these two calls can run in either
        // order.
        bindButtons(tvLeft,tvRight);
        bindContent(tvTitle,tvContent);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    protected void onShow(){
        super.onShow();
    }
    private void bindContent(TextView tvTitle,TextView tvContent){
        // CustomConnectFailedFeedbackPopup passes type 4 to HintPopupManager when its form is
        // closed with text still in it.
        switch (type) {
            case 0:
                tvTitle.setText(MyApplication.getInstance().getResources().getString(R.string.bluetoothHintTitle));
                tvContent.setText(MyApplication.getInstance().getResources().getString(R.string.bluetoothHintContent));
                tvContent.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvTitle.setText(MyApplication.getInstance().getResources().getString(R.string.tips));
                tvContent.setText(MyApplication.getInstance().getResources().getString(R.string.delete_page_warm));
                tvContent.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTitle.setText(MyApplication.getInstance().getResources().getString(R.string.tips));
                tvContent.setText(MyApplication.getInstance().getResources().getString(R.string.confirm2Delete));
                tvContent.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvTitle.setText(MyApplication.getInstance().getResources().getString(R.string.tips));
                tvContent.setText(MyApplication.getInstance().getResources().getString(R.string.confirm2Download));
                tvContent.setVisibility(View.VISIBLE);
                break;
            // Types 4 and 5 fall through to identical title and message.
            case 4:
            case 5:
                tvTitle.setText(MyApplication.getInstance().getResources().getString(R.string.confirm));
                tvContent.setText(MyApplication.getInstance().getResources().getString(R.string.bluetooth_quit_feedback_content));
                tvContent.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvTitle.setText(MyApplication.getInstance().getResources().getString(R.string.str_give_up_edit_confirm));
                tvContent.setText(MyApplication.getInstance().getResources().getString(R.string.str_give_up_edit_confirm_tips));
                tvContent.setVisibility(View.VISIBLE);
                break;
            case 7:
                tvTitle.setText(MyApplication.getInstance().getResources().getString(R.string.str_clear_all_confirm));
                tvContent.setText(MyApplication.getInstance().getResources().getString(R.string.str_clear_all_confirm_tips));
                tvContent.setVisibility(View.VISIBLE);
                break;
            case 8:
                tvTitle.setText(MyApplication.getInstance().getResources().getString(R.string.str_delete_confirm));
                tvContent.setText(MyApplication.getInstance().getResources().getString(R.string.str_delete_confirm_tips));
                tvContent.setVisibility(View.VISIBLE);
                break;
        }
    }
    private void bindButtons(TextView tvLeft,TextView tvRight){
        // Every handled type uses the same two backgrounds; only the labels differ: type 0 shows
        // refuse and authorize, types 1, 2 and 8 show cancel and remove, and types 3 to 7 show
        // cancel and confirm.
        if(type== 0){
            tvLeft.setText(MyApplication.getInstance().getResources().getString(R.string.refuse));
            tvRight.setText(MyApplication.getInstance().getResources().getString(R.string.authorization));
            tvLeft.setBackgroundResource(R.drawable.shape_rounded_17000000);
            tvRight.setBackgroundResource(R.drawable.shape_rounded_rectangle_3fac33);
        }else if(type==2||type==1||type==8){
            tvLeft.setText(MyApplication.getInstance().getResources().getString(R.string.graffiti_cancel));
            tvRight.setText(MyApplication.getInstance().getResources().getString(R.string.rte_remove_action));
            tvLeft.setBackgroundResource(R.drawable.shape_rounded_17000000);
            tvRight.setBackgroundResource(R.drawable.shape_rounded_rectangle_3fac33);
        }else if(type == 3){
            tvLeft.setText(MyApplication.getInstance().getResources().getString(R.string.graffiti_cancel));
            tvRight.setText(MyApplication.getInstance().getResources().getString(R.string.confirm));
            tvLeft.setBackgroundResource(R.drawable.shape_rounded_17000000);
            tvRight.setBackgroundResource(R.drawable.shape_rounded_rectangle_3fac33);
        }else if(type == 4 ||
                type == 5||
                type == 7||
                type == 6){
            tvLeft.setText(MyApplication.getInstance().getResources().getString(R.string.graffiti_cancel));
            tvRight.setText(MyApplication.getInstance().getResources().getString(R.string.confirm));
            tvLeft.setBackgroundResource(R.drawable.shape_rounded_17000000);
            tvRight.setBackgroundResource(R.drawable.shape_rounded_rectangle_3fac33);
        }
    }

    @Override
    public void dismiss() {
        // The listener is cleared on every dismiss, so a dialog closed some other way than by its
        // buttons reports no result.
        super.dismiss();
        if(confirmListener!=null)
            confirmListener = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only tvLeft and tvRight are registered, so these two branches cover every click this
        // method receives.
        if(id == R.id.tvLeft){
            if(confirmListener!=null)
                confirmListener.onResult(false);

        }else if(id == R.id.tvRight){
            if(confirmListener!=null)
                confirmListener.onResult(true);
        }
         // Dismiss runs after the callback, so the listener is still set when onResult fires.
         dismiss();
    }
}
