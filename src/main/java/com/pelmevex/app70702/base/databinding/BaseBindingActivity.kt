/*
 * Base activity that inflates a data-binding layout and creates the ViewModel named by the
 * subclass's second type argument, exposing them as binding and viewModel. onCreate runs
 * initDataBinding first, so both lateinit fields are set before initData runs. Inside it,
 * initViewModel must come before setVariable, because initViewModel is what fills viewModelId.
 */
package com.pelmevex.app70702.base.databinding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.cyrofen.base.base.BaseActivity
import java.lang.reflect.ParameterizedType
import java.util.Objects

abstract class BaseBindingActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    lateinit var binding: V
    lateinit var viewModel: VM
    var viewModelId: Int = 0

    abstract fun getLayoutId(): Int
    abstract fun closeSlideBack(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        addExtraView()
        if (!closeSlideBack()) {
            setSlideBack()
        }
        addExtraView()
        initData(savedInstanceState)
    }

    /**
     * These are empty overrides; setup here happens in onCreate and in the subclass's initData.
     */
    override fun init(savedInstanceState: Bundle?) {
    }

    override fun setAppTheme() {
    }


    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initVariableId(): Int

    /**
     * 初始化DataBinding
     */
    fun initDataBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = initViewModel()
        binding.setVariable(viewModelId, viewModel)
        binding.lifecycleOwner = this
    }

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
            // Type argument 1 is VM, so class A : BaseBindingActivity<ActivityABinding,
            // AViewModel>() yields AViewModel. This assumes the concrete class extends this one
            // directly with concrete type arguments; a superclass without type arguments falls
            // back to BaseViewModel below.
            viewModelClass = Objects.requireNonNull(superClass.actualTypeArguments[1], "null cannot be cast to non-null type java.lang.Class<com.pelmevex.app70702.base.databinding.BaseViewModel>") as Class<VM>
        } else {
            viewModelClass = BaseViewModel::class.java as Class<VM>
        }
        // The ViewModel is held in the activity's ViewModel store, so get returns the same
        // instance for this activity while that store lives.
        return ViewModelProviders.of(this).get(viewModelClass!!)
    }


}
