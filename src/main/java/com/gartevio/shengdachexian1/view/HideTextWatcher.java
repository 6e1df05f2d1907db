package com.gartevio.shengdachexian1.view;

/**
 * HideAndTextWatcher for fields that only need the tracked value: the field may show a masked
 * form (for example a name or VIN with hidden characters) while every insert and delete is
 * replayed onto the real value, which is handed to the listener after each edit. Unlike
 * HideAndTextWatcher, the listener has the single method textValue, so it can be a lambda.
 */
public class HideTextWatcher extends HideAndTextWatcher {

    public HideTextWatcher(WantTextValueListener wantTextValueListener) {
        super(adapt(wantTextValueListener));
    }

    public HideTextWatcher(String value, WantTextValueListener wantTextValueListener) {
        super(value, adapt(wantTextValueListener));
    }

    /**
     * Every edit is replayed; no edit is ever skipped, as the adapted onTextChanged returns false.
     */
    private static HideAndTextWatcher.WantTextValueListener adapt(WantTextValueListener listener) {
        return new HideAndTextWatcher.WantTextValueListener() {
            @Override
            public void textValue(String value) {
                if (listener != null) {
                    listener.textValue(value);
                }
            }

            @Override
            public boolean onTextChanged(CharSequence s, int start, int before, int count) {
                return false;
            }
        };
    }

    public interface WantTextValueListener {
        void textValue(String value);
    }
}
