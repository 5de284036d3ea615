/*
 * Holds a name and an age, both strings, set once and never read back.
 */
package com.pelmevex.app70702.newforum.entity;

/**
 * The person a forum post is published as.
 */
public class Person {
    private final String name;
    private final String age;

    public Person(String name, String age) {
        this.name = name;
        this.age = age;
    }
}
