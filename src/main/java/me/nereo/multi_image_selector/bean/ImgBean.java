/*
 * Gson fills url by reflection, since there is no setter.
 */
package me.nereo.multi_image_selector.bean;

/** What the server answers for an uploaded picture. */
public class ImgBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
