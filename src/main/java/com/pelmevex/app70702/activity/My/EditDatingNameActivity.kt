/*
 * Lets the user edit a dating nickname, checks its length on each edit, and saves it to the
 * server. The box and the suggestion list come from the intent's "name" and "list" extras, and
 * picking a suggestion writes it into the box. A TextWatcher keeps nameValid and the save button
 * in step with the text, and back navigation reads nameValid to choose between a save prompt and a
 * plain exit. On success, UpdateCallback posts the new name on the app bus and closes the screen.
 */
package com.pelmevex.app70702.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import api.ApiClient
import com.pelmevex.app70702.MyApplication
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app70702.databinding.ActivityEditDatingnameBinding
import com.pelmevex.app70702.entity.my.BasicInfoEntity
import com.pelmevex.app70702.wedgit.AutoLineFeedLayoutManager
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.wangjing.utilslibrary.ClickUtil
import events.ListSelectEvent
import com.pelmevex.app70702.base.retrofit.QfCallback
import com.pelmevex.app70702.apiservice.UserService
import util.ConfirmDialog

class EditDatingNameActivity : BaseActivity() {
    // Inflating the binding also sets it as the content view
    private val binding: ActivityEditDatingnameBinding by lazy {
        val inflated = ActivityEditDatingnameBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    private lateinit var mAdapter: EditDatingNameAdapter
    /**
     * True only while the box holds 2 to 12 characters; the back button and onBackPressed read it
     * to decide whether to offer saving.
     */
    private var nameValid = false
    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // This text is set before the watcher below is attached, so the passed-in name does not
        // run the length checks, set nameValid or call canEnabled.
        binding.etNickname.setText(intent?.getStringExtra("name") ?: "")
        binding.rvNickname.layoutManager = AutoLineFeedLayoutManager()

        // The setText below fires the watcher, which then recomputes nameValid and the save button
        // from the picked name's length.
        mAdapter = EditDatingNameAdapter(this) {
            nameValid = true
            binding.etNickname.setText(it)
        }
        binding.rvNickname.adapter = mAdapter
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Example: "A" has length 1, so a toast shows and save is disabled; 13 characters
                // fails the upper bound; 2 to 12 enables save. The toast repeats on every edit
                // while out of range.
                if (p0 == null || p0.isEmpty()) {
                    nameValid = false
                    binding.etNickname.hint = resources.getString(R.string.set_dating_nickname)//请输入昵称
                    canEnabled(false)
                } else if (p0.length < 2) {
                    nameValid = false
                    Toast.makeText(
                        mContext,
                        resources.getString(R.string.low_limit),  //昵称不能低于两个字符，至少两个字
                        Toast.LENGTH_SHORT
                    ).show()
                    canEnabled(false)
                } else if (p0.length > 12) {
                    nameValid = false
                    Toast.makeText(
                        mContext,
                        resources.getString(R.string.most_limit),
                        Toast.LENGTH_SHORT
                    ).show()
                    canEnabled(false)
                } else {
                    nameValid = true
                    canEnabled(true)
                }
            }
        })

        binding.btnBack.setOnClickListener {
            // A valid name goes through onBackPressed so the user is asked whether to save;
            // otherwise the screen closes without asking.
            if (nameValid) {
                onBackPressed()
            } else {
                finish()
            }
        }
        binding.tvSave.setOnClickListener {
            updateName()
        }
        binding.tvCopy.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the box holds, even when it is empty or out of range, under the clip
            // label "username".
            val clip = ClipData.newPlainText("username", "${binding.etNickname.text}")
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                mContext,
                resources.getString(R.string.dating_nickname_copy),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Without a "list" extra, the adapter gets no suggestion data.
        intent?.getStringArrayListExtra("list")?.let {
            mAdapter.setData(it)
        }
    }

    override fun onBackPressed() {
        if (nameValid) {
            val deleteDialog = ConfirmDialog(this)
            deleteDialog.showInfo(
                resources.getString(R.string.dialog_nearby_hint_hint),
                resources.getString(R.string.dating_nickname_save),
                resources.getString(R.string.save),
                resources.getString(R.string.cancel)
            )
            // Confirm saves through updateName, which closes the screen only when the request
            // succeeds; cancel closes without saving.
            deleteDialog.getConfirmButton().setOnClickListener {
                deleteDialog.dismiss()
                updateName()
            }

            deleteDialog.getCancelButton().setOnClickListener {
                deleteDialog.dismiss()
                finish()
            }
        } else {
            finish()
        }
    }

    fun canEnabled(canClick: Boolean) {
        if (canClick) {
            binding.tvSave.isEnabled = true
            // The disabled state uses the same grey at alpha 0x80, about half opacity.
            binding.tvSave.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.tvSave.isEnabled = false
            binding.tvSave.setTextColor(Color.parseColor("#80666666"))
        }
    }

    fun updateName() {
        // A second tap within ClickUtil's interval is dropped, so a quick double tap does not send
        // two requests.
        if (ClickUtil.isFastClick()) {
            return
        }
        var name=binding.etNickname.text.toString()
        val api = ApiClient.getInstance().create(UserService::class.java).updateDatingNickname(name)
        api?.enqueue(UpdateCallback(name, this))
    }
    class UpdateCallback(private val name:String,private val activity:EditDatingNameActivity):QfCallback<BaseEntity<Any>>(){
        override fun onAfter() {
            activity.mLoadingView.dismissLoadingView()
        }

        override fun onSuc(response: BaseEntity<Any>?) {
            val event = ListSelectEvent()
            // The event carries type 23 and a BasicInfoEntity holding the sent name; the entity is
            // created when the event has none.
            event.setType(23)
            if (event.getInfoEntity() == null) {
                event.setInfoEntity(BasicInfoEntity())
            }
            event.getInfoEntity().setNickname(name)
            MyApplication.getBus().post(event)
            activity.finish()
        }

        /**
         * Failures and other return codes do nothing here, so the screen stays open with the typed
         * name.
         */
        override fun onFail(
            call: retrofit2.Call<BaseEntity<Any>>?,
            t: Throwable?,
            httpCode: Int
        ) {
        }

        override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {
        }
    }
}
