/*
 * Contract for feedback: the presenter submits feedback with a media path and a form map, or
 * fetches suggestions, and the view receives the raw ResponseBody or a list of suggestion strings.
 */
package com.jalberia.laila_employee.mvp.contract;

import com.jalberia.laila_employee.utils.rxjava.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

public interface FeedBackContract {
    interface View extends BaseView {

        void submitFeedbackSuccess(ResponseBody responseBody);

        void getSuggestionsSuccess(ArrayList<String> data);

    }

    interface Presenter {
        void submitFeedback(String mediaPath, Map<String, String> map);

        void getSuggestions(Map<String, String> map);

    }

    interface Model {
    }
}
