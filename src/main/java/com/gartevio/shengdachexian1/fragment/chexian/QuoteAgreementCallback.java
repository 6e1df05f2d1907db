/*
 * Connects the quote agreement dialog to CheXianFragment: it requests clauses through the
 * fragment's view model, opens clause links, and on confirm opens QuoteActivity and stores today's
 * date.
 */
package com.gartevio.shengdachexian1.fragment.chexian;

import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.activity.QuoteActivity;
import com.gartevio.shengdachexian1.dialog.DialogQuoteAgreement;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;

public class QuoteAgreementCallback implements DialogQuoteAgreement.DialogQuoteAgreementCallBack{
    public final CheXianFragment fragment;

    public QuoteAgreementCallback(CheXianFragment fragment) {this.fragment = fragment;}

    @Override
    public void questAgreement() {
        // The clauses return to CheXianFragment.onAgreementList, which hands them to the dialog.
        fragment.viewModel.getAgreementList(SpUtils.getInstance().getToken(),SpUtils.getInstance().getCity(),"","NOTICE");
    }

    @Override
    public void jumpForUrl(String title, String url) {
        IntentUtil.showIntent(fragment.requireContext(), url, title, false);
    }

    @Override
    public void confirm() {
        IntentUtil.showIntent(fragment.requireContext(), QuoteActivity.class);

        SpUtils.getInstance().encode(SpUtils.SpKey.keyQuoteDialogShowTime, DateUtils.getStringToday());
    }
}
