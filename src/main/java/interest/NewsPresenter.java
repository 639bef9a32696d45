package interest;

import dramatically.quality.influence.differently.NewsListResponse;

import infection.AccountApi;

import researcher.RequestHelper;

/** The message list's requests: one page of a message type, read as a {@link NewsListResponse}. */
public class NewsPresenter {

    public RequestHelper helper;

    public NewsPresenter(RequestHelper helper) {
        this.helper = helper;
    }

    public void loadNews(int page, String type, RequestHelper.Callback callback) {
        helper.post(AccountApi.params("" + page, type), NewsListResponse.class, callback);
    }
}
