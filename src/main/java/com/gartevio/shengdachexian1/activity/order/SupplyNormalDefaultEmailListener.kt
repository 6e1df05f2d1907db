/*
 * Puts the text from an input dialog into the given EditText. On the cancel callback it also
 * stores that text as the default email through renewalUtil, if one exists.
 */
package com.gartevio.shengdachexian1.activity.order

import android.widget.EditText
import com.gartevio.shengdachexian1.dialog.DialogInputTel

class SupplyNormalDefaultEmailListener(private val text: EditText, private val activity: CustomerInfoSupplyNormalActivity
) : DialogInputTel.OnInputTelephoneListener {

    override fun onInputCancel(input: String) {
        text.setText(input)
        activity.renewalUtil?.saveDefaultEmail(input)
    }

    override fun onInputComplete(input: String) {
        text.setText(input)
    }

}
