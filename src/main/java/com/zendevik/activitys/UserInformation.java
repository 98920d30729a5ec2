/*
 * Shows the signed-in user's id, nickname, gender and avatar, and lets the user change each of
 * them. Values are read from the "user" shared preferences into fields, and the rows' clicks open
 * dialogs. Avatar changes go through the camera or the album, then a crop screen, and then the
 * stored "picPath" is shown again. Nickname and gender changes are posted to the server; on
 * success the returned values go to preferences and the matching local account row is updated.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GcUser;
import com.zendevik.datas.UserAccountNumber;
import com.zendevik.mathods.StringMathods;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestNickGender;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.WidgetMathods;

import java.io.File;

/**◇◇个人信息
 * 
 *
 */
public class UserInformation extends BaseActivity implements OnClickListener
{
	/**
	 * Screen width in pixels, used to size every dialog just under the full width.
	 */
	private int screenWidth; 
	/**
	 * Cached copies of the "user" preferences; initUI and onResume reload them, and the request
	 * code reads uid, ugender and newNick from here.
	 */
	private long uid;
	private int ugender;
	/**
	 * newNick holds the trimmed text last submitted, while uNick stays the last accepted nickname,
	 * so a failed request can restore the label.
	 */
	private String uNick,newNick;
	private String uPic;
	private TextView inforId,inforNick,inforSex;
	private CircleImageView inforHead;
	/**
	 * Kept as a field, unlike the other dialogs, so the request callback and onDestroy can dismiss
	 * it and hide the soft keyboard.
	 */
	private Dialog nickDialog;
	/**
	 * Loads the avatar into the circular view, using LocalCache.IMAGE_PATH as its cache folder.
	 */
	private BitmapUtils but;
	private DbUtils db;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.user_information, R.string.title_user_infor);
		
		screenWidth = SystemMathods.getScreenWidth(this);
		// Opened once here and reused in the request callback to update the stored account row.
		db = DbUtils.create(this);
		initUI();
	}

	private void initUI()
	{
		// These keys must match the ones saved in updateNickOrGender ("nickName", "gender") and
		// the "picPath" read after cropping.
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		uNick = SharedPreferencesUtil.getString(this,"user","nickName");
		ugender = SharedPreferencesUtil.getInt(this,"user","gender");
		uPic = SharedPreferencesUtil.getString(this,"user","picPath");

		inforId = (TextView)findViewById(R.id.infor_u_id);
		inforNick = (TextView)findViewById(R.id.infor_u_nick);
		inforSex = (TextView)findViewById(R.id.infor_u_sex);
		inforHead = (CircleImageView)findViewById(R.id.infor_u_head);
		inforId.setText(uid+"");
		inforNick.setText(uNick);
		// Gender 0 shows as woman and 1 as man, the same mapping used by the gender dialog; any
		// other value leaves the label as laid out.
		if(ugender == 0)
		{
			inforSex.setText("女");
		}
		else if(ugender == 1)
		{
			inforSex.setText("男");
		}
		but = new BitmapUtils(this, LocalCache.IMAGE_PATH);
		but.display(inforHead, uPic);
		
		findViewById(R.id.infor_head_click).setOnClickListener(this);
		findViewById(R.id.infor_nick_click).setOnClickListener(this);
		findViewById(R.id.infor_sex_click).setOnClickListener(this);
		findViewById(R.id.infor_address_click).setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View v)
	{
		// The four rows each open something: avatar source dialog, nickname editor, gender picker,
		// or the goods address screen.
		switch (v.getId())
		{
		case R.id.infor_head_click:
			showHeadDialog();
			break;
		case R.id.infor_nick_click:
			showNickDialog();
			break;
		case R.id.infor_sex_click:
			showGenderDialog();
			break;
		case R.id.infor_address_click:
			Intent address = new Intent(this, GoodsAddress.class);
			startActivity(address);
			break;
		default:
			break;
		}
		
	}
	
	/**◇◇显示选择头像的对话框
	 * 
	 */
	private void showHeadDialog()
	{
		// The same two-option layout serves the gender dialog and the privacy dialogs; only the
		// title and option labels change.
		View heads = getLayoutInflater().inflate(R.layout.dialog_select_title_item, null);
		final Dialog dialog = WidgetMathods.initStyleDialog(UserInformation.this, heads, screenWidth - 10, 1, 1);
		
		TextView diaTitle = (TextView)heads.findViewById(R.id.dialog_title);
		TextView seleName1 = (TextView)heads.findViewById(R.id.dialog_seletct1_name);
		TextView seleName2 = (TextView)heads.findViewById(R.id.dialog_seletct2_name);
		diaTitle.setText(R.string.user_edit_head);
		seleName1.setText(R.string.picture_camera);
		seleName2.setText(R.string.picture_book);
		
		heads.findViewById(R.id.dialog_seletct1_click).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				takePicture();
				// Each option dismisses the dialog after starting its action, so the dialog never
				// stays over the camera or album screen.
				dialog.dismiss();
			}
		});
		heads.findViewById(R.id.dialog_seletct2_click).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				openPhotoAlbum();
				dialog.dismiss();
			}
		});
		heads.findViewById(R.id.dialog_cancel).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Request codes that onActivityResult switches on; camera and album results both lead on to a
	 * CROP_IMAGE request.
	 */
	private final int  GET_IMAGE_VIA_CAMERA = 101;
	private final int  GET_IMAGE_VIA_ALBUM = 102;
	private final int  CROP_IMAGE = 103;
	
	/**◇◇拍照获得图片，存储到图片缓存目录
	 * 
	 */
	private void takePicture()
	{
		String status = Environment.getExternalStorageState();
		// The photo is written to external storage, so nothing starts unless the storage state is
		// exactly MEDIA_MOUNTED.
		if (status != null && status.equals(Environment.MEDIA_MOUNTED))
		{
			try
			{
				File dir = new File(LocalCache.IMAGE_PATH);
				if (!dir.exists())
				{
					dir.mkdirs();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// A fixed name, so each new photo overwrites the last one; onActivityResult
				// rebuilds this same path because the camera result carries no file reference.
				String fileName = "user_head_portrait.jpg";
				File f = new File(dir, fileName);
				Uri u = Uri.fromFile(f);
				intent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
				// With EXTRA_OUTPUT set, the camera writes the full image to this file instead of
				// returning a thumbnail in the result intent.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
				startActivityForResult(intent, GET_IMAGE_VIA_CAMERA);
			} 
			catch (ActivityNotFoundException e)
			{
				Toast.makeText(UserInformation.this, "not find camera", Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			Toast.makeText(UserInformation.this, "not find sd card", Toast.LENGTH_LONG).show();
		}
	}
	
	/**◇◇打开系统相册，获取图片
	 * 
	 */
	private void openPhotoAlbum()
	{
		String status = Environment.getExternalStorageState();
		if (status != null && status.equals(Environment.MEDIA_MOUNTED))
		{
			try
			{
				// Picks from the external images table; the result URI is resolved to a file path
				// in onActivityResult.
				Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, GET_IMAGE_VIA_ALBUM);
			} 
			catch (ActivityNotFoundException e)
			{
				Toast.makeText(UserInformation.this, "not find camera", Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			Toast.makeText(UserInformation.this, "not find sd card", Toast.LENGTH_LONG).show();
		}
	}
	
	/**◇◇拍照或打开相册获取图片之后的回调方法
	 * 
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so nothing changes on screen.
		if (resultCode == RESULT_OK)
		{
			String imgPath = null;

			switch (requestCode)
			{
			case GET_IMAGE_VIA_CAMERA:

				String fileName = "user_head_portrait.jpg";
				// Must match the directory and name used in takePicture.
				File f = new File(LocalCache.IMAGE_PATH + "/" + fileName);

				if (f != null)
				{
					imgPath = f.getAbsolutePath();
					SystemMathods.toCropImageActivity(UserInformation.this, imgPath, CROP_IMAGE);
				}
				break;
			case GET_IMAGE_VIA_ALBUM:

				Uri uri = data.getData();
				ContentResolver cr = this.getContentResolver();
				// Asks only for the DATA column, the file path of the picked image, which the crop
				// screen is given.
				Cursor cursor = cr.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
				try
				{
					cursor.moveToFirst();
					imgPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				}
				finally
				{
					// The finally block closes the cursor even when the column lookup throws.
					cursor.close();
				}
				SystemMathods.toCropImageActivity(UserInformation.this, imgPath, CROP_IMAGE);
				
				break;
			case CROP_IMAGE://裁剪的图片

				// The cropped avatar is not taken from the result intent; the path is re-read from
				// preferences and shown only when it is non-empty.
				String upic = SharedPreferencesUtil.getString(this, "user", "picPath");
				if(upic!=null&&!"".equals(upic))
				{
					but.display(inforHead, upic);
				}
				break;

			default:
				break;
			}
		}
	}
	
	/**◇◇显示选择性别的对话框
	 * 
	 */
	private void showGenderDialog()
	{
		View genders = getLayoutInflater().inflate(R.layout.dialog_select_title_item, null);
		final Dialog dialog = WidgetMathods.initStyleDialog(UserInformation.this, genders, screenWidth - 10, 1, 1);
		
		TextView diaTitle = (TextView)genders.findViewById(R.id.dialog_title);
		TextView seleName1 = (TextView)genders.findViewById(R.id.dialog_seletct1_name);
		TextView seleName2 = (TextView)genders.findViewById(R.id.dialog_seletct2_name);
		diaTitle.setText(R.string.user_edit_gender);
		seleName1.setText(R.string.gender_man);
		seleName2.setText(R.string.gender_woman);
		
		genders.findViewById(R.id.dialog_seletct1_click).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// ugender is set before the request so updateNickOrGender sends the new value;
				// option 1 means man (1) and option 2 means woman (0).
				ugender = 1;
				updateNickOrGender(2);
				dialog.dismiss();
			}
		});
		genders.findViewById(R.id.dialog_seletct2_click).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ugender = 0;
				updateNickOrGender(2);
				dialog.dismiss();
			}
		});
		genders.findViewById(R.id.dialog_cancel).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
	}
	
	/**◇◇显示修改昵称对话框
	 * 
	 */
	private void showNickDialog()
	{
		View nicks = getLayoutInflater().inflate(R.layout.nick_dialog_item, null);
		nickDialog = WidgetMathods.initStyleDialog(UserInformation.this, nicks, screenWidth - 30,0,0);
		final EditText nickEdit = (EditText)nicks.findViewById(R.id.nick_edit);
		// Pre-filled with the last accepted nickname.
		nickEdit.setText(uNick);
		nickDialog.setOnCancelListener(new OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				// Cancelling by back or touch-outside also hides the keyboard that the edit box
				// brought up.
				getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			}
		});
		nicks.findViewById(R.id.nick_click).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Trimmed so that a nickname of only spaces counts as empty and is refused with a
				// prompt instead of being sent.
				newNick = nickEdit.getText().toString().trim();
				if(newNick==null||"".equals(newNick))
				{
					Toast.makeText(UserInformation.this, R.string.nick_first, Toast.LENGTH_SHORT).show();
				}
				else
				{
					// The dialog stays open until the server answers; the success callback
					// dismisses it.
					updateNickOrGender(1);
				}
			}
		});
		nicks.findViewById(R.id.nick_dlog_close).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(nickDialog!=null)
				{
					nickDialog.dismiss();
				}
			}
		});
	}
	
	/**◇◇修改昵称或性别
	 * 
	 * @param type 1 修改昵称，2 修改性别
	 */
	private void updateNickOrGender(final int type)
	{
		// type 1 sends only the nickname and type 2 sends only the gender, with null for the field
		// not being changed.
		RequestNickGender request = null;
		if(type ==1)
		{
			request = new RequestNickGender(UserInformation.this, uid, newNick, null);
		}
		else if(type == 2)
		{
			request = new RequestNickGender(UserInformation.this, uid, null, ugender);
		}
		request.postRequst(new JRequestListener<GcUser>()
		{
			@SuppressWarnings("unchecked")
			@Override
			public void onRequSuccess(ReturnData<GcUser> result)
			{
				// A reply with no payload is treated as doing nothing: no save, no toast, and the
				// dialog stays.
				if(result!=null&&result.getAddDatas()!=null)
				{
					GcUser guser = result.getAddDatas().getSingleResult();
					// The local account row is looked up by the id the server returns, not by the
					// uid field.
					long uid = guser.getId();
					try
					{
						UserAccountNumber mCountNum = db.findFirst(Selector.from(UserAccountNumber.class).where("uid", "=", uid));
						if(type ==1)
						{
							// Preferences get the server's nickname, while the label and uNick
							// take the submitted newNick.
							SharedPreferencesUtil.save(UserInformation.this, "user", "nickName", guser.getNickName());
							inforNick.setText(newNick);
							uNick = newNick;
							mCountNum.setNickName(newNick);
						}
						else if(type == 2)
						{
							// Preferences get the server's gender, but the label and the account
							// row follow the local ugender.
							SharedPreferencesUtil.save(UserInformation.this, "user", "gender", guser.getGender().intValue());
							if(ugender == 1)
							{
								inforSex.setText(R.string.gender_man);
							}
							else if(ugender == 0)
							{
								inforSex.setText(R.string.gender_woman);
							}
							mCountNum.setGender(ugender);
						}
						// One update covers both cases, since only the field matching type was
						// changed on the row.
						db.update(mCountNum);
					} catch (DbException e)
					{
						// A database error is only printed; the success toast and dialog close
						// below still happen.
						e.printStackTrace();
					}
					Toast.makeText(UserInformation.this, R.string.edit_infor_successed, Toast.LENGTH_SHORT).show();
					// Also runs after a gender change, so a nickname dialog left in the field is
					// dismissed too; clearing the field lets a later showNickDialog build a fresh
					// one.
					if(nickDialog!=null)
					{
						nickDialog.dismiss();
						getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
						nickDialog = null;
					}
				}
			}
			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<GcUser> result)
			{
				if(result!=null)
				{
					// The status code is turned into a message by StringMathods; a network failure
					// with no result shows no toast.
					String errs = StringMathods.errorCodeString(result.getStatusCode());
					Toast.makeText(UserInformation.this, errs, Toast.LENGTH_SHORT).show();
				}
				
				if(type ==1)
				{
					// Only a nickname failure resets its label; the ugender field already holds
					// the rejected gender choice.
					inforNick.setText(uNick);
				}
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloads the cached fields after returning from other screens such as the crop or address
		// screen; the labels keep what initUI set.
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		uNick = SharedPreferencesUtil.getString(this,"user","nickName");
		ugender = SharedPreferencesUtil.getInt(this,"user","gender");
		uPic = SharedPreferencesUtil.getString(this,"user","picPath");
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Dismissing here keeps the nickname dialog from outliving the activity's window.
		if(nickDialog!=null)
		{
			nickDialog.dismiss();
			getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			nickDialog = null;
		}
	}
	
}
