/*
 * Performance screen with personal and team tabs in a ViewPager2 bound to a TabLayout. The
 * starting tab comes from arguments read in onAttach, which runs before initView builds the pager.
 * initValue also resets the company list to a leading "all" entry and requests companies for the
 * stored token and city; the response appends them. The title's right icon sends the current tab
 * index to child fragments as a fragment result keyed per tab.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.common.Contacts
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.example.insurance.R
import com.example.insurance.databinding.FragmentYunyingBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gartevio.shengdachexian1.base.bean.BXCompany
import com.gartevio.shengdachexian1.base.response.InsuranceCompanyResponse
import com.gartevio.shengdachexian1.vm.SettingViewModel

class YunYingFragment : BaseMvvmFragment<FragmentYunyingBinding, SettingViewModel>(),
    View.OnClickListener {
    lateinit var pagerAdapter: YyAdapter
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentYunyingBinding {
        return FragmentYunyingBinding.inflate(
            inflater,
            container,
            attachToRoot
        )
    }

    override fun createViewModel(): SettingViewModel {
        return ViewModelProvider(this).get(SettingViewModel::class.java)
    }

    /**
     * Starting tab index. It stays 0 unless the arguments supply Contacts.intentPosition.
     */
    var position = 0
    /**
     * The live list, not a copy. Callers see later additions.
     */
    val list = ArrayList<BXCompany>()
    val pages = mutableListOf<Fragment>()

    override fun addLiveDataObserver() {
        viewModel.insuranceCompanyResponseMutableResourceLiveData.observe(
            viewLifecycleOwner,
            {
                handleCompanyResponse(it)
            }, T::showToast, null
        )

    }

    private fun handleCompanyResponse(res: InsuranceCompanyResponse?) {
        // Only a non-empty company list is appended, after the "all" entry added in initValue. A
        // failure shows the response's desc as a toast and leaves the list unchanged.
        if (res!!.isSuccess) {
            if (res.companies != null && !res.companies.isEmpty())
                list.addAll(res.companies)
        } else {
            T.showToast(res.desc)
        }
    }

    fun initValue() {
        // Cleared first so that calling initValue again does not stack duplicate pages.
        pages.clear()
        pages.add(PersonalFragment())
        pages.add(TeamFragment())
        pagerAdapter = YyAdapter(this)
        viewBinding.vpYj.adapter = pagerAdapter
        // Set from the position read in onAttach, before the mediator attaches.
        viewBinding.vpYj.currentItem = position
        TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.vpYj
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = TAB_TITLES[position]
        }.attach()
        list.clear()
        // A synthetic first entry with code ALL, name "所有" (all) and an empty logo, so the fetched
        // companies follow it.
        list.add(
            BXCompany().apply {
                insCode = "ALL"
                insName = "所有"
                companyLogo = ""
            }
        )
        viewModel.getCompanies(
            SpUtils.getInstance().token,
            SpUtils.getInstance().city
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        initValue()
        setTitleListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            // getInt returns 0 when non-null arguments lack the key.
            position = requireArguments().getInt(Contacts.intentPosition)
        }
    }

    private fun setTitleListener() {
        viewBinding.yunyingTitle.setOnRightDrableClickListener(this)
        viewBinding.yunyingTitle.setOnLeftClickListener(this)

    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_next) {
            val currentItem = viewBinding.vpYj.currentItem
            // Page 0 maps to the personal key and any other page to the team key. The bundle
            // carries the page index, and only listeners registered on childFragmentManager for
            // that key receive it.
            val requestKey =
                if (currentItem == 0) Contacts.requestKeyPerson else Contacts.requestKeyTeam
            childFragmentManager.setFragmentResult(
                requestKey, bundleOf(Contacts.intentPosition to currentItem)
            )
        } else if (v.id == R.id.rl_back) {
            fallbackStack()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int): YunYingFragment {
            // Puts the starting tab into the arguments that onAttach reads.
            val fragment = YunYingFragment()
            val args = Bundle()
            args.putInt(Contacts.intentPosition, position)
            fragment.arguments = args
            return fragment
        }

        val TAB_TITLES = arrayOf(
            "个人业绩",
            "团队业绩"
        )
    }

    inner class YyAdapter(fm: Fragment) :
        FragmentStateAdapter(fm) {
        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instances from pages rather than creating new ones, so page
            // count and order follow pages.
            return pages[position]
        }

        override fun getItemCount(): Int {
            return pages.size
        }

    }
}
