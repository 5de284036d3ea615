/*
 * Keeps observers waiting for a base-setting result and tells each one once, passing the last
 * stored success flag.
 */
package com.pelmevex.app70702.myinterface.imp;

import com.pelmevex.app70702.myinterface.BaseSettingObserved;
import com.pelmevex.app70702.myinterface.BaseSettingObserver;

import java.util.ArrayList;
import java.util.List;

public class BaseSettingObservedImp implements BaseSettingObserved {

    private List<BaseSettingObserver> observerList = new ArrayList<>();

    /**
     * Starts false, so notifying before any setSucceed call reports failure.
     */
    private boolean isSucceed = false;

    public BaseSettingObservedImp() {
    }

    @Override
    public void addObserver(BaseSettingObserver observer) {
        observerList.add(observer);
    }

    @Override
    public void notifyObservers() {
        // 通知一次后即移除全部观察者
        List<BaseSettingObserver> iList = new ArrayList<>(observerList);
        // Clearing before the loop means observers added during a callback wait for the next
        // notify instead of altering the list being walked.
        observerList.clear();
        for (BaseSettingObserver observer : iList) {
            observer.onBaseSettingReceived(isSucceed);
        }
    }

    public void setSucceed(boolean succeed){
        isSucceed = succeed;
        notifyObservers();
    }
}
