/*
 * Fragment counterpart of BaseBindingActivity. getContentView inflates the data-binding layout
 * into binding. onCreateView then creates the ViewModel from the second type argument and puts it
 * into the layout variable whose id the subclass returns. The ViewModel is scoped to the fragment
 * through ViewModelProviders.of(this).
 */
package com.pelmevex.app70702.base.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.pelmevex.app70702.base.BaseFragment
import java.lang.reflect.ParameterizedType
import java.util.Objects

abstract class BaseBindingFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {
    lateinit var binding: V
    lateinit var viewModel: VM
    var viewModelId: Int = 0

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutID(), container, false)
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        useButterKnife = false
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // binding is assigned only in getContentView, and initDataBinding dereferences it, so this
        // call has to follow super.onCreateView; the root view is returned unchanged.
        initDataBinding()
        return rootView
    }

    /**
     * 初始化DataBinding
     */
    fun initDataBinding() {
        viewModel = initViewModel()
        binding.setVariable(viewModelId, viewModel)
        binding.lifecycleOwner = this
    }


    abstract fun initVariableId(): Int

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    fun initViewModel(): VM {
        viewModelId = initVariableId()
        val superClass = javaClass.genericSuperclass
        val viewModelClass: Class<VM>
        if (superClass is ParameterizedType) {
            // Type argument 1 is VM, for example AViewModel for class F :
            // BaseBindingFragment<FragmentFBinding, AViewModel>(). A class whose superclass has no
            // type arguments falls back to BaseViewModel.
            viewModelClass = Objects.requireNonNull(superClass.actualTypeArguments[1], "null cannot be cast to non-null type java.lang.Class<com.pelmevex.app70702.base.databinding.BaseViewModel>") as Class<VM>
        } else {
            viewModelClass = BaseViewModel::class.java as Class<VM>
        }
        return ViewModelProviders.of(this).get(viewModelClass!!)
    }
}
