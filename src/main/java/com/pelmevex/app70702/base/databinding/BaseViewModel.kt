/*
 * Subclasses need a constructor that takes only Application, so the default AndroidViewModel
 * factory can create them.
 */
package com.pelmevex.app70702.base.databinding

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
}
