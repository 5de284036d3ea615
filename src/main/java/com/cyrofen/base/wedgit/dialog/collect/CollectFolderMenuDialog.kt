package com.cyrofen.base.wedgit.dialog.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import api.ApiClient
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.my.CollectFolderEntity
import com.pelmevex.app70702.R
import com.pelmevex.app70702.apiservice.CollectService
import com.pelmevex.app70702.base.retrofit.QfCallback
import retrofit2.Call

/** A favourite folder's menu: delete the folder (favorite/delete-folder), then tell the list; or cancel. */
class CollectFolderMenuDialog() : DialogFragment() {

    /** The folder's id goes in the arguments, so a dialog recreated after a rotation still has it. */
    constructor(data: CollectFolderEntity) : this() {
        arguments = Bundle().apply { putInt("folder_id", data.id) }
    }

    private var onDeleteListener: (() -> Unit)? = null

    fun setOnDeleteListener(listener: () -> Unit) {
        onDeleteListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_collect_folder_menu, container, false)
        view.findViewById<View>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_delete)!!.setOnClickListener { delete() }
        return view
    }

    private fun delete() {
        val context = requireContext().applicationContext
        ApiClient.getInstance().create(CollectService::class.java).deleteFolder(requireArguments().getInt("folder_id"))
            .enqueue(object : QfCallback<BaseEntity<Void>>() {
                override fun onSuc(entity: BaseEntity<Void>) {
                    onDeleteListener?.invoke()
                }

                override fun onOtherRet(entity: BaseEntity<Void>, ret: Int) {
                }

                override fun onFail(call: Call<BaseEntity<Void>>, t: Throwable, code: Int) {
                    Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show()
                }

                override fun onAfter() {
                    dismissAllowingStateLoss()
                }
            })
    }
}
