/*
 * Keeps one Person for as long as the ViewModel lives. It starts as Person("sample", "18") until
 * setPerson replaces it.
 */
package com.pelmevex.app70702.newforum.entity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ForumPublishViewModel extends ViewModel {

    private MutableLiveData<Person> mNameListData = new MutableLiveData<>();

    private Person person = new Person("sample", "18");

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }
}
