/*
 * Lets the user crop an image file given by the "CropImage" extra and uploads the result as the
 * user's head picture. The file is decoded downsampled into the crop view. The right button crops
 * it, writes a JPEG to a fixed file and re-encodes it at half size until it is at most 512 KB. It
 * then posts the file for the stored uid. On a non-empty returned path it saves that path to
 * preferences and the local account row, returns RESULT_OK and finishes.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.BitmapUtils;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.ProgressDialogUtil;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GcUser;
import com.zendevik.datas.UserAccountNumber;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestUserHead;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片
 */
public class CropImageActivity extends BaseActivity {

	private CropImageView cropImageView;

	private Bitmap mBitmap;
	private DbUtils db;
	private ProgressDialogUtil bar;
	private long uid;

	private String CropImageUrl = "";

	String fileName = "";
	String url = "";
	boolean b = false;
	/**
	 * 1024 * 512 = 524288 bytes, the size compressImage shrinks the saved file below.
	 */
	private final long IMAGE_MAX_SIZE = 1024 * 512;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();

		// A missing bundle leaves CropImageUrl empty, so the activity finishes without building
		// its views.
		if (bundle != null) {
			CropImageUrl = bundle.getString("CropImage");
		}
		if (TextUtils.isEmpty(CropImageUrl)) {
			finish();
		} else {
			setContentViewWithTitle_text_rightbtn(R.layout.crop_image, R.string.title_crop_image, R.string.btn_saves);
			db = DbUtils.create(this);
			initViews();
		}
	}

	private void initViews() {
		bar = new ProgressDialogUtil(this);
		uid = SharedPreferencesUtil.getLong(CropImageActivity.this, "user", "uid");
		cropImageView = (CropImageView) findViewById(R.id.src_pic);
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// The first decode only fills the bounds in opts without allocating pixels; the sample
			// size computed from them is used by the real decode.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(CropImageUrl, opts);
			opts.inSampleSize = BitmapUtils.computeSampleSize(opts, -1, 1024 * 1024);
			opts.inJustDecodeBounds = false;
			mBitmap = BitmapFactory.decodeFile(CropImageUrl, opts);
			cropImageView.setImageBitmap(mBitmap);
		} catch (OutOfMemoryError m) {
			// On out-of-memory the crop view is left without a bitmap and the user only sees a
			// toast.
			Toast.makeText(CropImageActivity.this, "操作失败", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Delegates to onDestory, which calls the framework onDestroy and then frees the decoded
		// bitmap.
		onDestory();
	}

	protected void onDestory() {
		super.onDestroy();
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
		}
	}

	@Override
	public void onRightTextBtnPress() {
		super.onRightTextBtnPress();
		saveCrop();
	}

	private void saveCrop() {
		Bitmap bitmap = cropImageView.crop();
		fileName = "user_head_portrait.jpg";
		// A fixed file name means each save replaces the previous crop on disk.
		File f = new File(LocalCache.IMAGE_PATH + "/" + fileName);
		if (f.exists()) {
			f.delete();
		}
		FileOutputStream fOut;
		try {
			fOut = new FileOutputStream(f);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
			fOut.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A write failure returns before compression, the progress dialog and the upload.
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		url = f.getAbsolutePath();
		compressImage(url);
		// The dialog stays open until the asynchronous upload responds.
		bar.StartProgressDialog(getResources().getString(R.string.common_loading));
		saveHeadPortrait();
	}

	private boolean compressImage(String url) {
		boolean b = false;
		if (TextUtils.isEmpty(url))
			return b;
		File f = new File(url);
		long length = f.length();
		Bitmap bitmap = null;
		// Each pass decodes the file just written at inSampleSize 2, so a quarter of the pixels,
		// and rewrites it at quality 100. A 2 MB file is measured again after each pass until it
		// falls to 524288 bytes or less.
		while (length > IMAGE_MAX_SIZE) {
			try {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(url, opts);
				opts.inSampleSize = 2;
				opts.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeFile(url, opts);
			} catch (OutOfMemoryError ex) {
				// a failed decode leaves bitmap as it was
			}
			// A null decode ends the loop with false and leaves the file as last written.
			if (null == bitmap) {
				return false;
			}
			FileOutputStream fos = null;
			File file = new File(url);
			try {
				if (file != null && file.exists()) {
					file.delete();
				}
				fos = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
				if (fos != null) {
					try {
						fos.flush();
						fos.close();
					} catch (IOException e) {
					}
					// The size is measured again only when the stream was opened, since that is
					// the only case where the file was rewritten.
					length = file.length();
				}
			}
		}
		return true;
	}

	private void saveHeadPortrait() {
		if (url != null) {
			RequestUserHead request = new RequestUserHead(this, uid);
			request.postFileRequst(url, "picPath", new JRequestListener<GcUser>() {

				@Override
				public void onRequSuccess(ReturnData<GcUser> result) {
					bar.closeProgressDialog();
					if (result != null) {
						// The stored path and the database row change, and the activity finishes,
						// only when the server returns a non-empty picPath; otherwise the dialog
						// closes and the screen stays.
						if (result.getAddDatas().getSingleResult() != null) {
							String curpic = result.getAddDatas().getSingleResult().getPicPath();
							if (!TextUtils.isEmpty(curpic)) {
								SharedPreferencesUtil.save(CropImageActivity.this, "user", "picPath", curpic);
								try {
									// Keeps the cached account row for this uid in step with the
									// new picture path.
									UserAccountNumber mCountNum = db.findFirst(Selector.from(UserAccountNumber.class).where("uid", "=", uid));
									mCountNum.setPicPath(curpic);
									db.update(mCountNum);
								} catch (DbException e) {
									e.printStackTrace();
								}
								backResultPath();
							}
						}
					}
				}

				@Override
				public void onRequFail(boolean isNetworkError, Exception e, ReturnData<GcUser> result) {
					bar.closeProgressDialog();
					Toast.makeText(CropImageActivity.this, R.string.edit_head_failed, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	private void backResultPath() {
		// The intent carries no extras; the caller learns of success only from RESULT_OK.
		Intent back = new Intent(CropImageActivity.this, UserInformation.class);
		setResult(RESULT_OK, back);
		this.finish();
	}
}
