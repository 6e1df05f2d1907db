/*
 * Text watcher that mirrors each edit of a text field into a separate value string kept apart from
 * the field's own text. Each change is applied to value by its position, and the result is passed
 * to the listener. The listener can also claim a change first and stop it from being applied.
 */
package com.gartevio.shengdachexian1.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.common.utils.L;

public class HideAndTextWatcher implements TextWatcher {

    private String value="";

    private final WantTextValueListener wantTextValueListener;

    public String getValue() {
        return value;
    }

    public HideAndTextWatcher(WantTextValueListener wantTextValueListener) {
        this.wantTextValueListener = wantTextValueListener;
    }

    public HideAndTextWatcher(String value, WantTextValueListener wantTextValueListener) {
        this.wantTextValueListener = wantTextValueListener;
        this.value = value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        L.d("s="+s+",start="+start+",before="+before+",count="+count);
        if (wantTextValueListener!=null){
            // Returning true skips the update, so value is left unchanged and textValue is not
            // called.
            if (wantTextValueListener.onTextChanged(s,start,before,count)){
                return;
            }
        }
        if (count>0){
            // Typing 5 at the end of 1234 gives start 4, before 0 and count 1, so the empty range
            // 4..4 becomes 5 and value is 12345.
            StringBuilder edited = new StringBuilder(value);
            edited.replace(start, start +before, s.subSequence(start, start+count)
                            .toString());
            value = edited.toString();
        }
        // Deleting the 3 in 1234 gives start 2, before 1 and count 0, so value becomes 124; a
        // range past the end of value is ignored.
        if (count==0){
            int end=start+before;
            if ((end)<=value.length()){
                value = value.substring(0, start) +value.substring(end);
            }
        }
        if (this.wantTextValueListener!=null){
            this.wantTextValueListener.textValue(value);
        }
        L.d("value============="+value);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public interface WantTextValueListener{
        void textValue(String value);
        boolean onTextChanged(CharSequence s, int start, int before, int count);
    }
}
