/*
 * Keeps the user's list of selected special agreements, shows it in a list that cannot be
 * refreshed, and publishes it through an activity-scoped OrderViewModel. Add, replace and remove
 * requests arrive as SpecialEvent posts on Contacts.EVENT_MODIFY. addOrReplaceAgreement and
 * removeAgreement edit selectedAgreements and then call notifySelectionChanged, which passes the
 * same list to both the adapter and the view model. Tapping a row opens SpecialDetailActivity with
 * that row's agreement and index.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.Contacts
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.common.weiget.Divider
import com.example.insurance.databinding.FragmentSpecialBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gartevio.shengdachexian1.activity.SpecialDetailActivity
import com.gartevio.shengdachexian1.adapter.SpecialInsuranceAdapter
import com.gartevio.shengdachexian1.base.bean.AgreementSafe
import com.gartevio.shengdachexian1.event.SpecialEvent
import com.gartevio.shengdachexian1.vm.OrderViewModel

class SelectedSpecialFragment : BaseMvvmFragment<FragmentSpecialBinding, OrderViewModel>() {
    /**
     * The click listeners read rows from this list by adapter position, so its order must match
     * what was last passed to the adapter.
     */
    val selectedAgreements: MutableList<AgreementSafe> = ArrayList()
    lateinit var adapter: SpecialInsuranceAdapter
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentSpecialBinding {
        return FragmentSpecialBinding.inflate(inflater, container, attachToRoot)
    }

    override fun addLiveDataObserver() {
        observeModifyEvents()
    }

    override fun createViewModel(): OrderViewModel {
        // Scoped to the host activity, so other fragments in that activity share the published
        // selection.
        return ViewModelProvider(requireActivity()).get(
            OrderViewModel::
            class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = SpecialInsuranceAdapter()
        // Sets the row's check flag in place. It then posts a SpecialEvent built from -1, the
        // position and the row on the EVENT_MODIFY channel, which observeModifyEvents also listens
        // to, so this fragment receives its own post.
        adapter.setOnCheckClickListener { isCheck: Boolean, position: Int ->
            selectedAgreements[position].isCheck = isCheck
            LiveEventBus.get(Contacts.EVENT_MODIFY, SpecialEvent::class.java)
                .post(SpecialEvent(-1, position, selectedAgreements[position]))
        }
        adapter.setOnItemClickListener { position: Int, item: AgreementSafe? ->
            val intent = Intent(
                requireActivity(),
                SpecialDetailActivity::class.java
            )
            intent.putExtra("specialSource", "selectSpecial")
            intent.putExtra("agreementSafe", selectedAgreements[position] as Parcelable)
            // The index tells the detail screen which selected row it was opened from.
            intent.putExtra("modifyIndex", position)
            startActivity(intent)
        }
        viewBinding.ryOrder.setLayoutManager(LinearLayoutManager(requireContext()))
        viewBinding.ryOrder.addItemDecoration(
            Divider.builder().height(
                UIUtils.getDimens(com.example.common.R.dimen.line_height2)
            )
                .color(UIUtils.getColor(com.example.common.R.color.c_E8E8E8)).build()
        )
        viewBinding.ryOrder.setAdapter(adapter)
        hideSwipeRefreshControls()
    }

    private fun hideSwipeRefreshControls() {
        viewBinding.swipeRefresh.setEnableRefresh(false)
        viewBinding.swipeRefresh.setEnableLoadMore(false)
    }

    fun notifySelectionChanged() {
        adapter.setAgreements(selectedAgreements)
        // The LiveData value is this fragment's own list object, so later edits to
        // selectedAgreements also change what observers already hold.
        viewModel.getSelectAgreementSafeMutableResourceLiveData().value = selectedAgreements
    }

    /**
     * Replaces the first entry whose non-empty agreeKey equals the incoming one, and otherwise
     * appends. For example, keys [A, B] plus a new B give [A, new B]. An item with an empty key
     * never matches, so it is appended every time, even as a duplicate.
     */
    fun addOrReplaceAgreement(agreementSafe: AgreementSafe) {
        val size = selectedAgreements.size
        var index = 0
        while (index < size) {
            if (!TextUtils.isEmpty(
                    agreementSafe.agreeKey
                ) && !TextUtils.isEmpty(
                    selectedAgreements[index].agreeKey
                )
                && selectedAgreements[index].agreeKey == agreementSafe.agreeKey
            ) {
                selectedAgreements[index] = agreementSafe
                notifySelectionChanged()
                return
            }
            index++
        }
        selectedAgreements.add(agreementSafe)
        notifySelectionChanged()
    }

    /**
     * Removes every entry with a matching non-empty agreeKey, using the iterator so the list can
     * shrink during the walk. The view is refreshed whenever the list was non-empty, even if
     * nothing matched.
     */
    fun removeAgreement(agreementSafe: AgreementSafe) {
        if (selectedAgreements.isNotEmpty()) {
            val iterator = selectedAgreements.iterator()
            while (iterator.hasNext()) {
                val current = iterator.next()
                if (!TextUtils.isEmpty(current.agreeKey) && !TextUtils.isEmpty(
                        agreementSafe.agreeKey
                    ) && current.agreeKey == agreementSafe.agreeKey
                ) {
                    iterator.remove()
                }
            }
            notifySelectionChanged()
        }
    }

    private fun observeModifyEvents() {
        // Uses the fragment as lifecycle owner. Type 2 marks the agreement as filled and adds or
        // replaces it only when it is checked. Type 1 always adds or replaces, type -1 removes,
        // and any other type is ignored.
        LiveEventBus.get(
            Contacts.EVENT_MODIFY,
            SpecialEvent::class.java
        ).observe(this) { event: SpecialEvent? ->
            val agreementSafe = event!!.safe
            if (event.type == 2) {
                // The filled flag is set on the event's object even when that object is unchecked
                // and never added.
                agreementSafe.isFill = true
                if (agreementSafe.isCheck) {
                    addOrReplaceAgreement(agreementSafe)
                }
            }
            if (event.type == 1) {
                addOrReplaceAgreement(agreementSafe)
            }
            if (event.type == -1) {
                removeAgreement(agreementSafe)
            }
        }
    }
}
