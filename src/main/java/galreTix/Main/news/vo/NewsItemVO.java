package galreTix.Main.news.vo;

public class NewsItemVO {
	public int postId;
}
