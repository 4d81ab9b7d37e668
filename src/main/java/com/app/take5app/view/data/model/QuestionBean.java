/*
 * Pairs a question's text and name with a selection flag that starts false.
 */
package com.app.take5app.view.data.model;

public class QuestionBean {
    public String question;
    public boolean isSelected;
    public String questionName;

    public QuestionBean(String question, String questionName) {
        this.question = question;
        this.questionName = questionName;
    }
}
