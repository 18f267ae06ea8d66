/*
 * Binds each shipment as an editable card with six recipient fields: name, mobile, address, postal
 * code, COD amount and remark. Every edit is written straight back into that shipment object, so
 * the data list follows what the user types. convert resets the card's borders, wires the clear
 * buttons through bindClearButton and the fields through bindEditText, and then paints red borders
 * for any error codes stored for that position. Rows are recycled, so bindEditText removes the
 * watcher left by a view's previous binding before it adds the new one. setErrorCodesByPosition
 * and setFocusAndErrorIndex change the error state and trigger redraws.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.request.KerryRequestEntity;
import com.welmelio.peripage.util.ToastUtils;

import log.Logger;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callback.ItemClickListener;
import callback.SimpleTextWatcher;

public class KerryEditAdapter extends BaseQuickAdapter<KerryRequestEntity.ReqBean.ShipmentBean, BaseViewHolder> {
    private ItemClickListener itemClickListener;
    private int focusPosition = -1;
    /**
     * Position of the card last flagged through setFocusAndErrorIndex; it is -1 until that method
     * is first called.
     */
    private int errorIndex = -1;
    /**
     * Raw map from data position to a List<String> of error codes. convert looks it up with a
     * boxed int and casts the value, so keys must be Integer and values must be lists of strings.
     */
    private Map errorCodesByPosition = new HashMap();

    public KerryEditAdapter(List<KerryRequestEntity.ReqBean.ShipmentBean> data) {
        super(R.layout.item_kerry_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KerryRequestEntity.ReqBean.ShipmentBean shipment) {
        int headerLayoutCount = getHeaderLayoutCount();
        // Adapter position minus the header rows gives the index into the data list; with one
        // header, the first shipment has adapter position 1 and data index 0.
        final int position = helper.getAdapterPosition() - headerLayoutCount;
        // The label shows position + headerLayoutCount, so with one header the first shipment
        // reads 1, and with no header it reads 0.
        helper.setText(R.id.tvPosition, String.format("%d", position +  headerLayoutCount));

        // The delete icon is hidden when this is the only shipment.
        if (getData().size() > 1) {
            helper.setVisible(R.id.imgDelete, true);
        } else {
            helper.setVisible(R.id.imgDelete, false);
        }
        // Delete is only reported to the listener, with the data position and shipment; this
        // adapter does not remove the item itself.
        helper.getView(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onCustomItemClick(position, shipment);
                }
            }
        });

        // All borders go back to normal first, because a recycled view may still carry a red
        // border from an earlier binding; error borders are put back at the end of convert.
        helper.setBackgroundResource(R.id.llRecipientNameBg, R.drawable.shape_rounded_rectangle_ffffff_8_storke);
        helper.setBackgroundResource(R.id.llRecipientMobileBg, R.drawable.shape_rounded_rectangle_ffffff_8_storke);
        helper.setBackgroundResource(R.id.llRecipientAddressBg, R.drawable.shape_rounded_rectangle_ffffff_8_storke);
        helper.setBackgroundResource(R.id.llRecipientPostalBg, R.drawable.shape_rounded_rectangle_ffffff_8_storke);
        helper.setBackgroundResource(R.id.llRecipientCODBg, R.drawable.shape_rounded_rectangle_ffffff_8_storke);

        EditText etRecipientName = helper.getView(R.id.etRecipientName);
        EditText etRecipientMobile = helper.getView(R.id.etRecipientMobile);
        EditText etRecipientAddress = helper.getView(R.id.etRecipientAddress);
        EditText etRecipientPostal = helper.getView(R.id.etRecipientPostal);
        EditText etRecipientCOD = helper.getView(R.id.etRecipientCOD);
        EditText etRecipientRemark = helper.getView(R.id.etRecipientRemark);

        ImageView imgNameDel = helper.getView(R.id.imgNameDel);
        ImageView imgMobileDel = helper.getView(R.id.imgMobileDel);
        ImageView imgAddressDel = helper.getView(R.id.imgAddressDel);
        ImageView imgPostalDel = helper.getView(R.id.imgPostalDel);
        ImageView imgCODDel = helper.getView(R.id.imgCODDel);
        ImageView imgRemarkDel = helper.getView(R.id.imgRemarkDel);

        // Each clear button empties its EditText and resets the shipment field that matches the
        // button's id.
        bindClearButton(imgNameDel, etRecipientName, shipment);
        bindClearButton(imgMobileDel, etRecipientMobile, shipment);
        bindClearButton(imgAddressDel, etRecipientAddress, shipment);
        bindClearButton(imgPostalDel, etRecipientPostal, shipment);
        bindClearButton(imgCODDel, etRecipientCOD, shipment);
        bindClearButton(imgRemarkDel, etRecipientRemark, shipment);

        String r_name = shipment.getR_name();
        // Each field gets a length limit (name 100, mobile 20, address 100, postal 5, COD 5,
        // remark 100), the emoji filter, and a watcher that stores the text on the shipment; name,
        // mobile, address and remark are trimmed first.
        bindEditText(etRecipientName, imgNameDel, 100, r_name, EditorInfo.IME_ACTION_NEXT, new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = etRecipientName.getText().toString().trim();
                // The clear button shows only while this field has focus and holds text.
                imgNameDel.setVisibility(!TextUtils.isEmpty(name) && etRecipientName.hasFocus() ? View.VISIBLE : View.INVISIBLE);
                shipment.setR_name(name);
            }
        });

        bindEditText(etRecipientMobile, imgMobileDel, 20, shipment.getR_phone(), EditorInfo.IME_ACTION_NEXT, new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mobile = etRecipientMobile.getText().toString().trim();
                imgMobileDel.setVisibility(!TextUtils.isEmpty(mobile) && etRecipientMobile.hasFocus() ? View.VISIBLE : View.INVISIBLE);
                shipment.setR_phone(mobile);
            }
        });

        bindEditText(etRecipientAddress, imgAddressDel, 100, shipment.getR_address(), EditorInfo.IME_ACTION_NEXT, new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String address = etRecipientAddress.getText().toString().trim();
                imgAddressDel.setVisibility(!TextUtils.isEmpty(address) && etRecipientAddress.hasFocus() ? View.VISIBLE : View.INVISIBLE);
                shipment.setR_address(address);
            }
        });

        bindEditText(etRecipientPostal, imgPostalDel, 5, shipment.getR_zipcode(), EditorInfo.IME_ACTION_NEXT, new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String postal = etRecipientPostal.getText().toString();
                imgPostalDel.setVisibility(!TextUtils.isEmpty(postal) && etRecipientPostal.hasFocus() ? View.VISIBLE : View.INVISIBLE);
                shipment.setR_zipcode(postal);
            }
        });

        // The COD amount uses -1 for "no value": -1 shows an empty field, and any other number
        // shows its decimal text.
        int cod_amount = shipment.getCod_amount();
        bindEditText(etRecipientCOD, imgCODDel, 5, cod_amount == -1 ? "" : String.format("%d", cod_amount), EditorInfo.IME_ACTION_NEXT, new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String cod = etRecipientCOD.getText().toString();
                imgCODDel.setVisibility(!TextUtils.isEmpty(cod) && etRecipientCOD.hasFocus() ? View.VISIBLE : View.INVISIBLE);
                // Empty text maps back to -1. The 5-character length filter keeps typed values at
                // 99999 or below.
                int cod_amount = TextUtils.isEmpty(cod) ? -1 : Integer.valueOf(cod);

                // Amounts over 50000, for example 60000, get a red border and a toast, while 50000
                // itself passes. The value is saved on the shipment in both cases.
                if (cod_amount > 50000) {
                    helper.setBackgroundResource(R.id.llRecipientCODBg,
                            R.drawable.shape_rounded_rectangle_ffffff_8_storke_red);

                    ToastUtils.showText("ไม่เกิน 50,000 บาท");
                } else {
                    helper.setBackgroundResource(R.id.llRecipientCODBg,
                            R.drawable.shape_rounded_rectangle_ffffff_8_storke);
                }

                shipment.setCod_amount(TextUtils.isEmpty(cod) ? -1 : cod_amount);
            }
        });

        Logger.debug(" mData.size() = " + getData().size() + ", position = " + position + ", headerLayoutCount = " + headerLayoutCount + ", mErrorIndex = " + errorIndex);
        // Only the last shipment's remark field gets the Done action; every other remark field
        // gets Next.
        int imeAction = getData().size() - 1 == position ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT;
        bindEditText(etRecipientRemark, imgRemarkDel, 100, shipment.getProduct_description(), imeAction, new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String remark = etRecipientRemark.getText().toString().trim();
                imgRemarkDel.setVisibility(!TextUtils.isEmpty(remark) && etRecipientRemark.hasFocus() ? View.VISIBLE : View.INVISIBLE);
                shipment.setProduct_description(remark);
            }
        });

        // Error borders are applied last so they override the normal borders set above; a position
        // with no entry in the map keeps its normal borders.
        if (errorCodesByPosition.size() > 0) {
            List<String> codes = (List<String>) errorCodesByPosition.get(position);
            if (codes != null) {
                setErrorBackgrounds(helper, codes);
            }
        }
    }

    /**
     * Rejects input that contains emoji or symbol characters.
     */
    private InputFilter emojiFilter = new InputFilter() {
        // Compiled once per adapter and reused by every call to filter.
        Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // find() searches the whole source, not only start..end, so pasted text containing one
            // matching character is dropped entirely.
            Matcher emojiMatcher = pattern.matcher(source);
            if (emojiMatcher.find()) { // drop the input
                return "";
            }
            // Returning null tells the InputFilter framework to accept the change as typed.
            return null;
        }
    };

    /**
     * Each code turns one field's border red: 199 the name, 200 the mobile, 201 the address, 202
     * the postal code and 300 the COD amount. Other codes change nothing, and no code marks the
     * remark field.
     */
    private void setErrorBackgrounds(BaseViewHolder helper, List<String> errorCodes) {
        if (errorCodes.contains("199")) {
            helper.setBackgroundResource(R.id.llRecipientNameBg,
                    R.drawable.shape_rounded_rectangle_ffffff_8_storke_red);
        }

        if (errorCodes.contains("200")) {
            helper.setBackgroundResource(R.id.llRecipientMobileBg,
                    R.drawable.shape_rounded_rectangle_ffffff_8_storke_red);
        }

        if (errorCodes.contains("201")) {
            helper.setBackgroundResource(R.id.llRecipientAddressBg,
                    R.drawable.shape_rounded_rectangle_ffffff_8_storke_red);
        }

        if (errorCodes.contains("202")) {
            helper.setBackgroundResource(R.id.llRecipientPostalBg,
                    R.drawable.shape_rounded_rectangle_ffffff_8_storke_red);
        }

        if (errorCodes.contains("300")) {
            helper.setBackgroundResource(R.id.llRecipientCODBg,
                    R.drawable.shape_rounded_rectangle_ffffff_8_storke_red);
        }
    }

    /**
     * Clears the field and the matching shipment value.
     */
    private void bindClearButton(ImageView view, EditText editText, KerryRequestEntity.ReqBean.ShipmentBean shipment) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires the field's watcher first, which also hides this button because
                // the text is now empty.
                editText.setText("");
                // The switch keys on the tapped button's id, so a view outside these six ids
                // clears the text but resets no shipment field here.
                switch (v.getId()) {
                    case R.id.imgNameDel:
                        shipment.setR_name("");
                        break;
                    case R.id.imgMobileDel:
                        shipment.setR_phone("");
                        break;
                    case R.id.imgAddressDel:
                        shipment.setR_address("");
                        break;
                    case R.id.imgPostalDel:
                        shipment.setR_zipcode("");
                        break;
                    case R.id.imgCODDel:
                        shipment.setCod_amount(-1);
                        break;
                    case R.id.imgRemarkDel:
                        shipment.setProduct_description("");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void bindEditText(final EditText editText, final ImageView clearButton, int maxLength, String text,
                              int editorInfo, TextWatcher watcher) {
        // setFilters replaces any earlier filters, so the length limit and the emoji filter are
        // the only filters on the field.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength),
                emojiFilter
        });
        editText.setOnClickListener(null);
        // The watcher from the previous binding is kept in the view tag. Removing it first stops
        // edits in a recycled view from writing to the old shipment, and stops watchers from
        // piling up on the view.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // On gaining focus, the clear button shows only if the field holds text. On losing focus
        // it is hidden with GONE, whereas the text watchers hide it with INVISIBLE.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String name = editText.getText().toString().trim();
                Logger.debug("hasFocus = " + hasFocus + ", name = " + name);
                if (hasFocus) {
                    editText.requestFocus();
                    editText.setFocusableInTouchMode(true);
                    editText.setFocusable(true);
                    editText.setCursorVisible(true);

                    if (TextUtils.isEmpty(name)) {
                        clearButton.setVisibility(View.GONE);
                    } else {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    editText.clearFocus();
                    editText.setCursorVisible(false);
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
        // The watcher is added before setText, so the setText below fires it and writes the
        // restored text back to this shipment.
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            // Puts the cursor at the end of the restored text.
            editText.setSelection(text.length());
        } else {
            editText.setText("");
        }
        editText.setImeOptions(editorInfo);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field opens the soft keyboard.
                KeyboardUtils.showSoftInput(editText);
            }
        });
    }

    /**
     * Rebinds the previously flagged row and the new one: moving from 2 to 5 rebinds rows 2 and 5,
     * and repeating 5 rebinds only row 5. focusIndex is only stored.
     */
    public void setFocusAndErrorIndex(int focusIndex, int errorIndex) {
        this.focusPosition = focusIndex;

        if (this.errorIndex != errorIndex) {
            notifyItemChanged(this.errorIndex);
            this.errorIndex = errorIndex;
        }

        notifyItemChanged(errorIndex);
    }

    /**
     * Replaces the whole map and rebinds every row, so the red borders follow the new codes.
     */
    public void setErrorCodesByPosition(Map errorCodesByPosition) {
        this.errorCodesByPosition = errorCodesByPosition;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
