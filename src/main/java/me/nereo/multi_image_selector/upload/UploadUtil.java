/*
 * Wires a RecyclerView into a four-column image grid backed by ImageListAdapter, keeps the chosen
 * images in a list shared with that adapter, and joins their paths into one comma-separated
 * string. The constructor calls init, which creates the adapter and the list that initGridView and
 * getPath both rely on. After the picker returns, onActivityResult refills the list and adds an
 * empty slot while below the limit.
 */
package me.nereo.multi_image_selector.upload;

import android.os.StrictMode;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.adapter.ImageListAdapter;
import me.nereo.multi_image_selector.bean.Image;
import me.nereo.multi_image_selector.bean.ImgBean;

public class UploadUtil {
    public ImageListAdapter imageAdapter;

    private List<Image> pictureList;

    /**
     * The adapter gets this value only in init, which runs from the constructor, so setPicNumber
     * afterwards changes only the limit check in initGridView.
     */
    private int picNumber = 10;
    private int type = 0;
    String resourceName = "";
    String region = "";

    private String baseUrl;
    private FragmentActivity mContext;

    boolean isShowDelete = true;

    public UploadUtil(String baseUrl, int type, RecyclerView recyclerView, String resourceName, String region, FragmentActivity mContext, boolean isShowDelete) {
        this.type = type;
        this.baseUrl = baseUrl;
        this.isShowDelete = isShowDelete;
        this.resourceName = resourceName;
        this.region = region;
        init(recyclerView, mContext, resourceName, region, isShowDelete);
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public void setPicNumber(int picNumber) {
        this.picNumber = picNumber;
    }

    public void init(RecyclerView recyclerView, FragmentActivity mContext, String resourceName, String region, boolean isShowDelete) {
        initPhotoError();
        this.mContext = mContext;
        this.resourceName = resourceName;
        this.region = region;
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4)); //设置成多列列表
        pictureList = new ArrayList<>();

        imageAdapter = new ImageListAdapter(resourceName, region, baseUrl, type, this.mContext, picNumber, isShowDelete);
        this.isShowDelete = isShowDelete;
        // This image with an empty path is the grid's first empty slot; getPath skips it because
        // its path is empty.
        pictureList.add(new Image("", "", 0L));
        imageAdapter.setData(pictureList);
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * 调用方需要将onActivityResult事件的结果传过来
     */
    public void onActivityResult(ArrayList<Image> list) {
        initGridView(list, isShowDelete);
    }

    public void initGridView(List<Image> selectImagePath, boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        imageAdapter.setShowDelete(isShowDelete);
        // Emptying this makes getPath read paths from pictureList until uploadBackList holds
        // entries again.
        imageAdapter.uploadBackList.clear();
        pictureList.clear();
        pictureList.addAll(selectImagePath);
        // With picNumber 10 and 3 images, a fourth empty slot is added; with 10 images, or when
        // isShowDelete is false, none is.
        if (pictureList.size() < picNumber) {
            if (isShowDelete) {
                Image image = new Image("", "", 0L);
                pictureList.add(image);
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 获取所有文件路径，用,隔开
     */
    public String getPath(String replace) {
        StringBuilder imgPath = new StringBuilder();
        // Each stored URL has the given text removed, so a URL "Xa.jpg" with replace "X" becomes
        // "a.jpg".
        if (!imageAdapter.uploadBackList.isEmpty()) {
            for (ImgBean image : imageAdapter.uploadBackList) {
                imgPath.append(image.getUrl().replace(replace,""));
                imgPath.append(",");
            }
        }else {
            for (Image image :
                    pictureList) {
                if (!image.path.equals("")) {
                    // Only remote paths, starting with http or /management, are kept; local file
                    // paths are skipped.
                    if (image.path.startsWith("http") || image.path.startsWith("/management")) {
                        imgPath.append(image.path);
                        imgPath.append(",");
                    }
                }
            }
        }
        // Drops the trailing comma; the result is empty when nothing matched.
        if (imgPath.length() > 0) {
            imgPath.deleteCharAt(imgPath.length() - 1);
        }
        return imgPath.toString();
    }

    public static void initPhotoError() {
        /*
         * 解决拍照时文件 Uri 暴露的问题
         */
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a policy from a fresh builder, replacing whatever VM policy was set before.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }
}
