/*
 * Binds a list of Image entries to grid cells and starts uploads from within binding. A cell whose
 * path is local and whose Image object is not yet in uploaded triggers one multipart POST to
 * baseUrl plus rest/file/upload. A failed request removes the entry again, so the next bind
 * retries. A reply with code 0 is parsed with Gson and its data added to uploadBackList on the UI
 * thread. The add slot only opens the system picker; new pictures enter the grid only through
 * setData.
 */
package me.nereo.multi_image_selector.adapter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevel.resource.resource.investigation.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.nereo.multi_image_selector.bean.Image;
import me.nereo.multi_image_selector.bean.ImgBean;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The photo grid: each picture with a delete mark while deleting is allowed, and the empty-path add slot,
 * which opens the system image picker. Each local picture is uploaded once, and the URL the server gives
 * for it is added to uploadBackList.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.Holder> {
    /**
     * The request code for the picker. The hosting activity receives it in its result callback.
     */
    public static final int REQUEST_IMAGE = 2;
    /**
     * This class only ever adds to this list, in the order uploads complete, not in grid order.
     */
    public List<ImgBean> uploadBackList = new ArrayList<>();

    /**
     * One static OkHttpClient is shared by every adapter instance.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Image has no equals or hashCode, so membership is by object identity: the same path in a new
     * Image object uploads again.
     */
    private final Set<Image> uploaded = new HashSet<>();
    private final String resourceName;
    private final String region;
    private final String baseUrl;
    private final int type;
    private final FragmentActivity activity;
    /**
     * Only decides whether the picker allows several pictures. Nothing here limits the grid size.
     */
    private final int picNumber;
    /**
     * setShowDelete changes it without notifying, so cells show the change only when they are next
     * bound.
     */
    private boolean isShowDelete;
    private List<Image> data = new ArrayList<>();

    public ImageListAdapter(String resourceName, String region, String baseUrl, int type, FragmentActivity activity,
            int picNumber, boolean isShowDelete) {
        this.resourceName = resourceName;
        this.region = region;
        this.baseUrl = baseUrl;
        this.type = type;
        this.activity = activity;
        this.picNumber = picNumber;
        this.isShowDelete = isShowDelete;
    }

    public void setData(List<Image> data) {
        // The list is kept as given, not copied, and delete removes from it, so the caller's list
        // changes too.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Image image = data.get(position);
        // An empty path marks the add slot. A null path would throw here.
        boolean addSlot = image.path.isEmpty();
        holder.add.setVisibility(addSlot ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(!addSlot && isShowDelete ? View.VISIBLE : View.GONE);
        // Only local files are decoded, at full size and on the main thread. Remote paths and the
        // add slot get no bitmap.
        holder.image.setImageBitmap(addSlot || !isLocal(image.path) ? null : BitmapFactory.decodeFile(image.path));
        // Set on every bind, so a recycled cell that was once the add slot loses its listener.
        // Multiple selection is allowed only when picNumber is above 1.
        holder.itemView.setOnClickListener(addSlot ? v -> activity.startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picNumber > 1),
                REQUEST_IMAGE) : null);
        // Removes by object, not position, so it still hits the right picture after earlier rows
        // were deleted. The uploaded set keeps the entry.
        holder.delete.setOnClickListener(v -> {
            data.remove(image);
            notifyDataSetChanged();
        });
        // uploaded.add returns false for an object already sent or in flight, so rebinding a cell
        // does not upload it twice. The view is set up above, whatever happens here.
        if (!addSlot && isLocal(image.path) && uploaded.add(image)) {
            upload(image);
        }
    }

    /**
     * Paths starting with http or /management count as already on the server: "/management/a.jpg"
     * is neither decoded nor uploaded, while anything else is read as a file path.
     */
    private static boolean isLocal(String path) {
        return !path.startsWith("http") && !path.startsWith("/management");
    }

    /**
     * The form sends the file under "file" with its file name, plus resourceName, region and type
     * as text parts. baseUrl is joined straight to rest/file/upload, so it needs its trailing
     * slash.
     */
    private void upload(Image image) {
        File file = new File(image.path);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .addFormDataPart("resourceName", resourceName)
                .addFormDataPart("region", region)
                .addFormDataPart("type", String.valueOf(type))
                .build();
        client.newCall(new Request.Builder().url(baseUrl + "rest/file/upload").post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread, so the set is changed on the UI thread,
                // where binding also uses it. The next bind of that picture uploads again.
                activity.runOnUiThread(() -> uploaded.remove(image));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as a string and parsed as a JSON object.
                JsonObject result = new Gson().fromJson(response.body().string(), JsonObject.class);
                // A non-zero code leaves the picture in uploaded, so unlike a network failure it
                // is not retried.
                if (result.get("code").getAsInt() == 0) {
                    // The data object is mapped onto ImgBean, whose only field is url.
                    ImgBean bean = new Gson().fromJson(result.get("data"), ImgBean.class);
                    activity.runOnUiThread(() -> uploadBackList.add(bean));
                }
            }
        });
    }

    /**
     * Looks up the picture, the add marker and the delete marker once for each inflated cell.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View add;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            add = itemView.findViewById(R.id.tv_add);
            delete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
