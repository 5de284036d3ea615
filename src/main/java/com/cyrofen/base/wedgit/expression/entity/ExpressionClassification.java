/*
 * Has public mutable fields. ExpressionManager sets name from a folder name and appends pictures
 * to allExpression, which starts as an empty list.
 */
package com.cyrofen.base.wedgit.expression.entity;

import java.util.ArrayList;
import java.util.List;

/** One expression set (a tab of the expression panel) with its pictures. */
public class ExpressionClassification {
    public String name;
    public List<EveryExpression> allExpression = new ArrayList<>();

    public ExpressionClassification() {
    }

    public ExpressionClassification(String name) {
        this.name = name;
    }
}
