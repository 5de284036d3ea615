package com.pelmevex.app70702.newforum.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

/**
 *   解决liveData里面model改变了数值，但是不刷新的问题
 */
public class CustomMutableLiveData<T extends BaseObservable> extends MutableLiveData<T> {

    /**
     * Re-sets the current value on any property change of the held model, so observers are
     * notified even though the object reference is unchanged.
     */
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setValue(getValue());
        }
    };

    @Override
    public void setValue(T value) {
        // The callback is registered on a non-null value only. Each call
        // adds the callback again and never removes it from the previous value.
        super.setValue(value);
        if (value != null) value.addOnPropertyChangedCallback(callback);
    }
}
