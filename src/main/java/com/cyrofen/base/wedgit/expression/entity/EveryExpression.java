/*
 * A mutable pair of strings. ExpressionManager fills it through the two-argument constructor.
 * Nothing here checks the form of the name or whether the path exists.
 */
package com.cyrofen.base.wedgit.expression.entity;

/**
 * One picture of an expression set: its name as it stands in text ("[s:101]") and where its
 * picture lies (a file path for a downloaded set, an assets path for a built-in one).
 */
public class EveryExpression {
    private String name;
    private String localSmilePath;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public EveryExpression() {
    }

    public EveryExpression(String name, String localSmilePath) {
        this.name = name;
        this.localSmilePath = localSmilePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalSmilePath() {
        return localSmilePath;
    }

    public void setLocalSmilePath(String localSmilePath) {
        this.localSmilePath = localSmilePath;
    }
}
