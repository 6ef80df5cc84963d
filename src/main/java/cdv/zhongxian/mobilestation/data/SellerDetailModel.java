package cdv.zhongxian.mobilestation.data;

/**
 * A seller's media, of which the product pager shows the images.
 */
public class SellerDetailModel {

    public static class Media {
        public String MEDIA_TYPE;
        public String IMG_URL;
    }
}
