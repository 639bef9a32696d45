package dramatically.quality.influence.differently;

/** The message list answer ({@link MessageListResponse}) under the name the message list page reads. */
public class NewsListResponse extends MessageListResponse {
}
