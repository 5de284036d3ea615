/*
 * A Fresco drawee that shows one attachment of a feed post and can draw two overlays on top of the
 * loaded image: a small GIF badge in the bottom-right corner and a dimmed layer with a centred
 * "+N" count. load must run before the first draw, because onDraw reads the attachment list and
 * position that load stores. setTotalNum switches on the count overlay. Clicks go through an inner
 * listener that uses the post's ad flag and attachments to follow an ad target, follow a single
 * link attachment, or open a full-screen photo viewer starting at this image.
 */
package com.pelmevex.app70702.wedgit.YcNineImageLayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelmevex.app70702.activity.Pai.PaiDetailActivity;
import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app70702.entity.AttachesEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app70702.entity.photo.PhotoPreviewEntity;
import com.wangjing.utilslibrary.image.ImageUtils;
import com.pelmevex.app70702.util.StaticUtil;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.DeviceUtils;
import com.wangjing.utilslibrary.FastClickUtils;
import com.wangjing.utilslibrary.image.PLUrlFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class YcImageview extends SimpleDraweeView {

	private Random mRandom;
	private List<AttachesEntity> list;
	private InfoFlowPaiEntity mContentEntity;
	private int mPosition;
	/**
	 * -1 means no count overlay; onDraw only draws "+N" when this is above zero.
	 */
	private int totalImageCount=-1;
	private Paint mGifMarkPaint;
	private Paint mImageCountPaint;
	private YcImageOnClickListener  ycImageOnClickListener=new YcImageOnClickListener();
	private int mMarkWidth;
	private int mMarkHeight;
	private int mMarkTextSize;

	public YcImageview(Context context) {
		this(context,null);
	}

	public YcImageview(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public YcImageview(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		GenericDraweeHierarchy hierarchy = getHierarchy();
		if(mRandom==null){
			mRandom=new Random();
		}
		// Picks one of the first seven preset drawables at random (index 0 to 6) and uses it both
		// while loading and on failure, so neighbouring cells get varied placeholders.
		Drawable drawable = StaticUtil.ChangeColorsDrawable[mRandom.nextInt(7)];
		hierarchy.setPlaceholderImage(drawable);
		hierarchy.setFailureImage(drawable);

		// The badge size follows from 25dp: at density 2.0 it is 50px wide, 30px high (×0.6), with
		// 21px text (×0.7).
		mMarkWidth=dip2px(getContext(),25);
		mMarkHeight=(int) (mMarkWidth*0.6f);
		mMarkTextSize=(int) (mMarkHeight*0.7f);

	}


	public void load(InfoFlowPaiEntity mContentEntity,int position){
		this.mContentEntity=mContentEntity;
		list=mContentEntity.getAttaches();
		this.mPosition=position;
		// Only the attachment at this position is loaded; the whole list is kept for the click
		// handler's preview.
		ImageLoader.loadGifResize(this,list.get(mPosition).getUrl());
		if(ycImageOnClickListener!=null){
			this.setOnClickListener(ycImageOnClickListener);
		}
	}


	public void setTotalNum(int totalNum){
		this.totalImageCount=totalNum;
	}

	private String getUriWithPath(String path) {
		if (path.contains("file://"))
			path = path.replace("file://", "");
		if (path.startsWith("/storage/")) {
			return "file://" + getContext().getPackageName()
					+ "/" + ImageUtils.relpaceJING(path);
		} else {
			String url = PLUrlFormat.getGif2JpgUrl(path + "");
			return url;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Prefixing "" turns a null URL into the string "null" instead of passing null.
		if(PLUrlFormat.isGifUrl(""+list.get(mPosition).getUrl())){
			if(mGifMarkPaint==null){
				mGifMarkPaint = new Paint();
				mGifMarkPaint.setAntiAlias(true);
				mGifMarkPaint.setTextSize(mMarkTextSize);
			}
			int width = getWidth();
			int height = getHeight();
			// The colour is set on each draw because the same paint serves both the rectangle and
			// the white text.
			mGifMarkPaint.setColor(Color.parseColor("#6082AA"));
			canvas.drawRect(width - mMarkWidth, height - mMarkHeight, width, height, mGifMarkPaint);
			mGifMarkPaint.setColor(Color.WHITE);
			// The text starts 0.8 of the badge width in from the right edge, with its baseline a
			// quarter of the badge height above the bottom; with a 50×30 badge that is x =
			// width−40, y = height−7.5.
			canvas.drawText("GIF", width-mMarkWidth*0.8f,height-mMarkHeight*0.25f,mGifMarkPaint);
		}
		if(totalImageCount>0) {
			if (mImageCountPaint == null) {
				mImageCountPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				mImageCountPaint.setColor(Color.WHITE);
				mImageCountPaint.setTextSize(DeviceUtils.sp2px(getContext(), 21));
				mImageCountPaint.setTextAlign(Paint.Align.CENTER);
			}
			// Tints the whole view with translucent black, including any GIF badge drawn above,
			// before the count is drawn.
			canvas.drawColor(Color.parseColor("#64000000"));
			// Subtracting half of (bottom + top) from the vertical centre moves the baseline so
			// the glyphs sit centred; top is negative, so this shifts the baseline down.
			canvas.drawText("+" + totalImageCount, getWidth() / 2, getHeight()/2 - (mImageCountPaint.getFontMetrics().bottom + mImageCountPaint.getFontMetrics().top) / 2, mImageCountPaint);
		}
	}

	public static int dip2px(Context context,float dipValue) {
		float scale=context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 25dp at density 1.5 is 37.5,
		// giving 38px.
		return (int) (dipValue*scale+0.5f);
	}

	class YcImageOnClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			if (mContentEntity.getIs_ad() != 1) {
				// A lone attachment of type 2 is treated as a link: it jumps to its direct target
				// instead of opening the viewer, and rapid repeat taps are ignored.
				if (mContentEntity.getAttaches().size() == 1 && mContentEntity.getAttaches().get(0).getType()==2) {
					if (FastClickUtils.isFastDoubleClick())
						return;
					Utils.jumpIntent(getContext(), mContentEntity.getAttaches().get(0).getDirect(), false);
				} else {
					// This local list shadows the outer list field. Each entry pairs the square
					// thumbnail URL with the large image URL, and the viewer opens at this view's
					// position.
					List<PhotoPreviewEntity> list = new ArrayList<>();
					for (int i = 0; i < mContentEntity.getAttaches().size(); i++) {
						PhotoPreviewEntity entity = new PhotoPreviewEntity();
						entity.src = mContentEntity.getAttaches().get(i).getUrl_square();
						entity.big_src = mContentEntity.getAttaches().get(i).getBig_url();
						list.add(entity);
					}
					if (list.size() > 0)
						PhotoSeeAndSaveChatActivity.navToActivity(getContext(), list, mPosition, false);
				}
			} else {
				// Ad posts open their configured target, then log the click through both analytics
				// calls under the "5_2" slot.
				if (mContentEntity.getIs_ad() == 1) {
					Utils.toTypeIntent(getContext(), mContentEntity.getTo_type(), mContentEntity.getTo_id() + "", "", mContentEntity.getTo_url(), 0, "");
					UmengAnalyticsUtils.umengAdvertClick(getContext(), 0, "5_2", String.valueOf(mContentEntity.getId()));
					UmengAnalyticsUtils.umengAdClick(mContentEntity.getId(), "5_2", "");
				} else {
					Intent intent = new Intent(getContext(), PaiDetailActivity.class);
					intent.putExtra("id", mContentEntity.getId() + "");
					getContext().startActivity(intent);
				}
			}
		}
	}

}
