/*
 * Builds, entirely in code, a screen for posting a photo with a caption. The screen has a top bar
 * with change-user and cancel buttons, a shadow strip, and a body holding the avatar and name, a
 * caption field capped at CAPTION_MAX_LENGTH with a counter, a submit button and a bordered photo
 * frame. The constructor reads the screen density and sets the background, then calls one of two
 * builders chosen by the orientation argument. Each builder recomputes baseWidth from the screen
 * size and assigns the same package-private view fields, which stay reachable after construction.
 * If a builder throws IOException, the constructor only logs it, so children may be missing and
 * some fields null.
 */
package com.meltavex.mobile.rmsdk.externaltools.photos;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;
import com.meltavex.mobile.rmsdk.core.utils.ViewUtils;

import java.io.IOException;

class PhotoUploadView extends LinearLayout {

	/**
	 * Orientation codes for the constructor; any value other than LANDSCAPE, including PORTAIT,
	 * builds the portrait layout.
	 */
	public static final int LANDSCAPE = 0;
	public static final int PORTAIT = 1;
	/**
	 * Enforced by a LengthFilter on the caption field and shown in the counter's starting text
	 * "0/140".
	 */
	public static final int CAPTION_MAX_LENGTH = 140;

	private static final Typeface FONT = Typeface.DEFAULT_BOLD;
	private static final float TEXT_FONT_SIZE = 18f;
	private static final int TEXT_FONT_COLOR = Color.rgb(79, 79, 79);

	private static final int BUTTON_FONT_COLOR = Color.WHITE;
	private static final float BUTTON_FONT_SIZE = 14f;

	/**
	 * In landscape the photo frame height is baseWidth times 0.5; for example, a baseWidth of 990
	 * px gives 495 px.
	 */
	private static final float LAND_PHOTO_SCALE = 0.5f;
	/**
	 * In portrait the frame height is baseWidth times 44/58 (about 0.7586); for example, 990 px
	 * gives (int) 751.03 = 751 px.
	 */
	private static final float PORT_PHOTO_SCALE = 44f / 58f;

	/**
	 * Photo frame width in pixels: the screen dimension minus 30 dp, matching the 15 dp left and
	 * right padding of the body container.
	 */
	private int baseWidth;

	private Context context;
	/**
	 * Pixels per dp; every dp size below is multiplied by it, so a density of 3.0 turns the 44 dp
	 * top bar into 132 px.
	 */
	private float density;

	/**
	 * Package-private so other code in this package can reach the views. Whichever builder ran
	 * overwrites them, so they only hold views after construction succeeds.
	 */
	TextView photoCaptionCounter;
	EditText photoCaptionValue;
	Button submit;
	Button cancel;
	Button changeUser;
	ImageView photoImageView;

	ProfileNameView profileNameView;
	ProfilePhotoView profilePhotoView;

	/**
	 * Instance initializers run after super(context) returns, so getContext() already returns the
	 * Activity here.
	 */
	private LocalizationUtil localizationUtil = LocalizationUtil
			.getInstance(getContext());

	public PhotoUploadView(Activity context, int orientation) {
		super(context);
		// The same Activity that was passed in, read back through the View so the builders share
		// one Context reference.
		this.context = getContext();
		this.density = this.context.getResources().getDisplayMetrics().density;

		logger("density:" + density);

		this.setOrientation(VERTICAL);
		// Fills the parent in both directions, leaving the body containers to divide the space.
		this.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));

		setBackgroundDrawable(ViewUtils.loadNinePatchDrawableFromAsset(
				context, "rm_background.9.png"));
		try {
			// Only the chosen builder runs. Calling initPortrait or initLandscape again later
			// would append a second full set of children and rebind every field.
			switch (orientation) {
			case LANDSCAPE:
				initLandscape();
				break;
			case PORTAIT:
				initPortrait();
				break;
			default:
				initPortrait();
			}
		} catch (IOException e) {
			// Only the exception message is logged; construction continues with whatever children
			// were added before the failure.
			logger(e.getMessage());
		}

	}

	/**
	 * Builds the vertical layout: top bar, shadow, then a body with the user row, caption field,
	 * submit row and photo frame stacked in that order.
	 */
	public void initPortrait() throws IOException {

		// init baseWidth ,for reuse image width
		this.baseWidth = (int) (this.context.getResources().getDisplayMetrics().widthPixels - 30f
				* density);

		/*****************************************
		 * 
		 * Upper operator bar
		 * 
		 ******************************************/
		RelativeLayout titleLayout = new RelativeLayout(this.context);
		// The top bar is fixed at 44 dp high and spans the width; the buttons inside size their
		// height against it.
		titleLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				(int) (44f * density)));
		titleLayout.setBackgroundDrawable(ViewUtils.loadNinePatchDrawableFromAsset(
				this.getContext(), "topbar"));

		changeUser = new Button(this.context);
		// Both bar buttons get small fixed ids; the RelativeLayout rules below align to the parent
		// edges, not to these ids.
		changeUser.setId(1);
		changeUser.setText(localizationUtil
				.getString("publish_photo_change_user_title"));
		changeUser.setTypeface(FONT);
		changeUser.setTextColor(BUTTON_FONT_COLOR);
		changeUser.setTextSize(BUTTON_FONT_SIZE);
		changeUser.setGravity(Gravity.CENTER);
		changeUser.setBackgroundDrawable(ViewUtils.loadNinePatchStateButton(
				this.context, "rm_action_bt"));

		RelativeLayout.LayoutParams changeUserParam = new RelativeLayout.LayoutParams(
				(int) (84f * density),
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// The chained assignment gives 5 dp left, top and bottom margins, so the FILL_PARENT
		// button is 34 dp tall inside the 44 dp bar.
		changeUserParam.leftMargin = changeUserParam.topMargin = changeUserParam.bottomMargin = (int) (5f * density);
		changeUserParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		titleLayout.addView(changeUser, changeUserParam);

		cancel = new Button(this.context);
		cancel.setId(2);
		cancel.setText(localizationUtil
				.getString("publish_photo_button_cancel"));
		cancel.setTypeface(FONT);
		cancel.setTextColor(BUTTON_FONT_COLOR);
		cancel.setTextSize(BUTTON_FONT_SIZE);
		cancel.setBackgroundDrawable(ViewUtils.loadNinePatchStateButton(
				this.context, "rm_action_bt"));

		RelativeLayout.LayoutParams cancelLayoutParam = new RelativeLayout.LayoutParams(
				(int) (50f * density),
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// The cancel button is 50 dp wide and pinned to the right edge, with the same 5 dp
		// vertical margins as change-user.
		cancelLayoutParam.topMargin = cancelLayoutParam.rightMargin = cancelLayoutParam.bottomMargin = (int) (5f * density);
		cancelLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		titleLayout.addView(cancel, cancelLayoutParam);

		/*****************************************
		 * 
		 * Shadow img
		 * 
		 ******************************************/
		ImageView shadow = new ImageView(this.context);
		// A 15 dp strip under the bar; FIT_XY stretches the shadow nine-patch over the tiled body
		// background.
		shadow.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				(int) (15f * density)));
		shadow.setBackgroundDrawable(ViewUtils.loadDrawableFromAsset(this.context,
				"rm_snap_body_bg.png"));
		shadow.setImageDrawable(ViewUtils.loadNinePatchDrawableFromAsset(
				this.context, "rm_snap_body_shadow"));
		shadow.setScaleType(ImageView.ScaleType.FIT_XY);

		/*****************************************
		 * 
		 * 入口后，需要填写的内容
		 * 
		 ******************************************/

		LinearLayout borderLayout = new LinearLayout(this.context);
		borderLayout.setOrientation(LinearLayout.VERTICAL);
		// The body has 15 dp padding on the sides and bottom and none on top, so it sits directly
		// under the shadow. The 30 dp of horizontal padding is the amount subtracted from the
		// screen size in baseWidth.
		int padding = (int) (15f * density);
		borderLayout.setPadding(padding, 0, padding, padding);
		borderLayout.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));

		LinearLayout userInfoLayout = new LinearLayout(this.context);
		userInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams userInfoLayoutParams = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		userInfoLayoutParams.bottomMargin = (int) (5f * density);
		userInfoLayout.setLayoutParams(userInfoLayoutParams);

		LinearLayout profilePhotoViewLayout = new LinearLayout(this.context);
		profilePhotoViewLayout.setOrientation(LinearLayout.VERTICAL);
		profilePhotoViewLayout
				.setLayoutParams(new LinearLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		// The padding variable is reused: a 2 dp inset inside the avatar frame lets BorderShape
		// draw its outline just around the 50 dp photo.
		padding = (int) (2f * density);
		profilePhotoViewLayout.setPadding(padding, padding, padding, padding);
		profilePhotoViewLayout.setBackgroundDrawable(new ShapeDrawable(
				new BorderShape()));

		profilePhotoView = new ProfilePhotoView(this.context);
		profilePhotoView.setLayoutParams(new LinearLayout.LayoutParams(
				(int) (50f * density), (int) (50f * density)));

		profileNameView = new ProfileNameView(this.context);
		profileNameView.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		// A 10 dp left padding separates the name from the avatar frame in the horizontal user
		// row.
		profileNameView.setPadding((int) (10f * density), 0, 0, 0);
		profileNameView.setTypeface(FONT);
		profileNameView.setTextSize(TEXT_FONT_SIZE);
		profileNameView.setTextColor(TEXT_FONT_COLOR);
		profileNameView.setGravity(Gravity.TOP);

		// The counter takes the rest of the user row, so bottom-right gravity places the count at
		// the row's right edge.
		photoCaptionCounter = new TextView(this.context);
		photoCaptionCounter.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));
		photoCaptionCounter.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
		photoCaptionCounter.setTextColor(Color.GRAY);
		photoCaptionCounter.setTextSize(14f);
		photoCaptionCounter.setText("0/" + CAPTION_MAX_LENGTH);

		LinearLayout captionLayout = new LinearLayout(this.context);
		LinearLayout.LayoutParams captionLayoutParam = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// The weight marks the caption block as the child of the vertical body that stretches to
		// take the leftover height.
		captionLayoutParam.weight = 1f;
		captionLayout.setLayoutParams(captionLayoutParam);
		captionLayout.setOrientation(LinearLayout.VERTICAL);

		photoCaptionValue = new EditText(this.context);
		photoCaptionValue.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));
		photoCaptionValue.setHint(localizationUtil
				.getString("publish_photo_hint"));
		photoCaptionValue.setSingleLine(false);
		photoCaptionValue.setTextSize(BUTTON_FONT_SIZE);
		photoCaptionValue.setGravity(Gravity.TOP);
		padding = (int) (5f * density);
		photoCaptionValue.setPadding(padding, padding, padding, padding);
		photoCaptionValue.setBackgroundDrawable(new ShapeDrawable(
				new BorderShape()));
		// LengthFilter truncates any typed or pasted input so the caption never exceeds 140
		// characters.
		photoCaptionValue.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				CAPTION_MAX_LENGTH) });

		LinearLayout buttonLayout = new LinearLayout(this.context);
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		// Right gravity pushes the single fixed-size submit button to the right edge of its row.
		buttonLayout.setGravity(Gravity.RIGHT);

		submit = new Button(this.context);
		LinearLayout.LayoutParams submitLayoutParams = new LinearLayout.LayoutParams(
				(int) (80f * density), (int) (36f * density));
		submitLayoutParams.topMargin = (int) (5f * density);
		submitLayoutParams.bottomMargin = (int) (10f * density);
		submit.setLayoutParams(submitLayoutParams);
		submit.setText(localizationUtil
				.getString("publish_photo_button_title"));
		submit.setTypeface(FONT);
		submit.setTextColor(BUTTON_FONT_COLOR);
		submit.setTextSize(BUTTON_FONT_SIZE);
		submit.setGravity(Gravity.CENTER);
		submit.setBackgroundDrawable(ViewUtils.loadNinePatchStateButton(
				this.context, "rm_action_bt"));

		// The photo frame has a fixed pixel size, not a dp size. With 1080 px width and density 3,
		// baseWidth = 1080 - 90 = 990, so the frame is 990 by 751 px.
		LinearLayout imageLayout = new LinearLayout(this.context);
		imageLayout.setOrientation(LinearLayout.HORIZONTAL);
		imageLayout.setLayoutParams(new LinearLayout.LayoutParams(
				this.baseWidth, (int) (this.baseWidth * PORT_PHOTO_SCALE)));
		imageLayout.setGravity(Gravity.CENTER);
		padding = (int) (2f * density);
		imageLayout.setPadding(padding, padding, padding, padding);
		imageLayout.setBackgroundDrawable(new ShapeDrawable(new BorderShape()));

		// The image view is left empty here; wrap-content sizing plus the frame's center gravity
		// centers whatever image is set later.
		photoImageView = new ImageView(this.context);
		photoImageView.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

		/*****************************************
		 * 
		 * add view
		 * 
		 ******************************************/
		this.addView(titleLayout);

		// The order of addView calls sets the on-screen order: bar, shadow, then the body. Inside
		// the body, children go user row, caption, buttons, photo.
		profilePhotoViewLayout.addView(profilePhotoView);
		userInfoLayout.addView(profilePhotoViewLayout);
		userInfoLayout.addView(profileNameView);
		userInfoLayout.addView(photoCaptionCounter);

		this.addView(shadow);

		borderLayout.addView(userInfoLayout);

		captionLayout.addView(photoCaptionValue);
		borderLayout.addView(captionLayout);

		buttonLayout.addView(submit);
		borderLayout.addView(buttonLayout);

		imageLayout.addView(photoImageView);

		borderLayout.addView(imageLayout);

		this.addView(borderLayout);

	}

	/**
	 * Builds the same controls in a horizontal body: the avatar column is on the left, and a right
	 * column holds the name and counter row, the caption field, and a row with the photo frame
	 * beside the submit button.
	 */
	public void initLandscape() throws IOException {

		// init baseWidth ,for reuse image width
		this.baseWidth = (int) (this.context.getResources().getDisplayMetrics().heightPixels - 30f
				* density);

		/*****************************************
		 * 
		 * Upper operator bar
		 * 
		 ******************************************/

		RelativeLayout titleLayout = new RelativeLayout(this.context);
		// The top bar and its buttons match the portrait builder exactly: a 44 dp bar, and buttons
		// 84 dp and 50 dp wide with 5 dp margins.
		titleLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				(int) (44f * density)));
		titleLayout.setBackgroundDrawable(ViewUtils.loadNinePatchDrawableFromAsset(
				this.getContext(), "topbar"));

		changeUser = new Button(this.context);
		changeUser.setId(1);
		changeUser.setText(localizationUtil
				.getString("publish_photo_change_user_title"));
		changeUser.setTypeface(FONT);
		changeUser.setTextColor(BUTTON_FONT_COLOR);
		changeUser.setTextSize(BUTTON_FONT_SIZE);
		changeUser.setGravity(Gravity.CENTER);
		changeUser.setBackgroundDrawable(ViewUtils.loadNinePatchStateButton(
				this.context, "rm_action_bt"));

		RelativeLayout.LayoutParams changeUserParam = new RelativeLayout.LayoutParams(
				(int) (84f * density),
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		changeUserParam.leftMargin = changeUserParam.topMargin = changeUserParam.bottomMargin = (int) (5f * density);
		changeUserParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		titleLayout.addView(changeUser, changeUserParam);

		cancel = new Button(this.context);
		cancel.setId(2);
		cancel.setText(localizationUtil
				.getString("publish_photo_button_cancel"));
		cancel.setTypeface(FONT);
		cancel.setTextColor(BUTTON_FONT_COLOR);
		cancel.setTextSize(BUTTON_FONT_SIZE);
		cancel.setBackgroundDrawable(ViewUtils.loadNinePatchStateButton(
				this.context, "rm_action_bt"));

		RelativeLayout.LayoutParams cancelLayoutParam = new RelativeLayout.LayoutParams(
				(int) (50f * density),
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		cancelLayoutParam.topMargin = cancelLayoutParam.rightMargin = cancelLayoutParam.bottomMargin = (int) (5f * density);
		cancelLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		titleLayout.addView(cancel, cancelLayoutParam);

		/*****************************************
		 * 
		 * Shadow img
		 * 
		 ******************************************/

		ImageView shadow = new ImageView(this.context);
		// The 15 dp shadow strip is identical to portrait.
		shadow.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				(int) (15f * density)));
		shadow.setBackgroundDrawable(ViewUtils.loadDrawableFromAsset(this.context,
				"rm_snap_body_bg.png"));
		shadow.setImageDrawable(ViewUtils.loadNinePatchDrawableFromAsset(
				this.context, "rm_snap_body_shadow"));
		shadow.setScaleType(ImageView.ScaleType.FIT_XY);

		/*****************************************
		 * 
		 * 入口后，需要填写的内容
		 * 
		 ******************************************/

		LinearLayout borderLayout = new LinearLayout(this.context);
		// The same 15 dp side and bottom padding as portrait. The layout is horizontal here, so
		// the avatar column and the right column sit side by side.
		int padding = (int) (15f * density);
		borderLayout.setPadding(padding, 0, padding, padding);
		borderLayout.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));
		borderLayout.setOrientation(LinearLayout.HORIZONTAL);

		// The left column wraps the avatar's width and fills the height; it holds only the framed
		// 50 dp profile photo.
		LinearLayout photoProfileLayout = new LinearLayout(this.context);
		photoProfileLayout.setOrientation(LinearLayout.VERTICAL);
		photoProfileLayout
				.setLayoutParams(new LinearLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.FILL_PARENT));

		LinearLayout profilePhotoViewLayout = new LinearLayout(this.context);
		profilePhotoViewLayout.setOrientation(LinearLayout.VERTICAL);
		profilePhotoViewLayout
				.setLayoutParams(new LinearLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		padding = (int) (2f * density);
		profilePhotoViewLayout.setPadding(padding, padding, padding, padding);
		profilePhotoViewLayout.setBackgroundDrawable(new ShapeDrawable(
				 new BorderShape()));

		profilePhotoView = new ProfilePhotoView(this.context);
		profilePhotoView.setLayoutParams(new LinearLayout.LayoutParams(
				(int) (50f * density), (int) (50f * density)));

		// The right column fills the width left beside the avatar column; its 5 dp left padding
		// keeps its content off the avatar frame.
		LinearLayout borderRightLayout = new LinearLayout(this.context);
		borderRightLayout.setOrientation(LinearLayout.VERTICAL);
		borderRightLayout.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));
		borderRightLayout.setPadding((int) (5f * density), 0, 0, 0);

		LinearLayout profileNameLayout = new LinearLayout(this.context);
		profileNameLayout.setOrientation(LinearLayout.HORIZONTAL);
		// The name and counter share a row fixed at 25 dp high, unlike portrait, where the name
		// sits beside the avatar.
		LinearLayout.LayoutParams profileNameLayoutLayoutParams = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				(int) (25f * density));
		profileNameLayout.setLayoutParams(profileNameLayoutLayoutParams);
		profileNameView = new ProfileNameView(this.context);
		LinearLayout.LayoutParams profileNameLayoutParam = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		profileNameLayoutParam.gravity = Gravity.TOP;
		profileNameView.setLayoutParams(profileNameLayoutParam);
		profileNameView.setTypeface(FONT);
		profileNameView.setTextSize(TEXT_FONT_SIZE);
		profileNameView.setTextColor(TEXT_FONT_COLOR);

		photoCaptionCounter = new TextView(this.context);
		photoCaptionCounter.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));
		photoCaptionCounter.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
		photoCaptionCounter.setTextColor(Color.GRAY);
		photoCaptionCounter.setTextSize(14f);
		photoCaptionCounter.setText("0/" + CAPTION_MAX_LENGTH);

		photoCaptionValue = new EditText(this.context);
		LinearLayout.LayoutParams captionLayoutParam = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// Here the weight goes on the caption field itself, since it has no wrapper. It stretches
		// within the vertical right column between the name row and the photo row.
		captionLayoutParam.weight = 1;
		photoCaptionValue.setLayoutParams(captionLayoutParam);
		photoCaptionValue.setHint(localizationUtil
				.getString("publish_photo_hint"));
		photoCaptionValue.setSingleLine(false);
		photoCaptionValue.setTextSize(BUTTON_FONT_SIZE);
		photoCaptionValue.setGravity(Gravity.TOP);
		padding = (int) (5f * density);
		photoCaptionValue.setPadding(padding, padding, padding, padding);
		photoCaptionValue.setBackgroundDrawable(new ShapeDrawable(
				 new BorderShape()));
		photoCaptionValue.setGravity(Gravity.TOP);
		photoCaptionValue.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				CAPTION_MAX_LENGTH) });

		LinearLayout imageAndButtonLayout = new LinearLayout(this.context);
		imageAndButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
		imageAndButtonLayout.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

		// Frame size uses LAND_PHOTO_SCALE with a 10 dp top gap. With 1080 px height and density
		// 3, baseWidth = 990 and the frame is 990 by 495 px.
		LinearLayout imageViewLayout = new LinearLayout(this.context);
		imageViewLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams imageViewLayoutLayoutParams = new LinearLayout.LayoutParams(
				this.baseWidth, (int) (this.baseWidth * LAND_PHOTO_SCALE));
		imageViewLayoutLayoutParams.topMargin = (int) (10f * density);
		imageViewLayout.setLayoutParams(imageViewLayoutLayoutParams);
		imageViewLayout.setGravity(Gravity.CENTER);
		padding = (int) (2f * density);
		imageViewLayout.setPadding(padding, padding, padding, padding);
		imageViewLayout.setBackgroundDrawable(new ShapeDrawable(
				new BorderShape()));

		photoImageView = new ImageView(this.context);
		photoImageView.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout buttonLayout = new LinearLayout(this.context);
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams buttonLayoutLayoutParams = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		buttonLayoutLayoutParams.topMargin = (int) (5f * density);
		buttonLayout.setLayoutParams(buttonLayoutLayoutParams);
		// The submit button sits at the top-right of the space the photo frame leaves in this row.
		buttonLayout.setGravity(Gravity.TOP | Gravity.RIGHT);

		submit = new Button(this.context);
		LinearLayout.LayoutParams submitLayoutParams = new LinearLayout.LayoutParams(
				(int) (80f * density), (int) (36f * density));
		submit.setLayoutParams(submitLayoutParams);
		submit.setText(localizationUtil
				.getString("publish_photo_button_title"));
		submit.setTypeface(FONT);
		submit.setTextColor(BUTTON_FONT_COLOR);
		submit.setTextSize(BUTTON_FONT_SIZE);
		submit.setGravity(Gravity.CENTER);
		submit.setBackgroundDrawable(ViewUtils.loadNinePatchStateButton(
				this.context, "rm_action_bt"));

		/*****************************************
		 * 
		 * add to view
		 * 
		 ******************************************/

		this.addView(titleLayout);

		// Assembly runs inner to outer. The avatar goes into its frame and the left column; name
		// and counter, caption, and the image and button row go into the right column; both
		// columns go into the body, which is added after the bar and shadow.
		profilePhotoViewLayout.addView(profilePhotoView);
		photoProfileLayout.addView(profilePhotoViewLayout);

		this.addView(shadow);

		borderLayout.addView(photoProfileLayout);

		profileNameLayout.addView(profileNameView);
		profileNameLayout.addView(photoCaptionCounter);
		borderRightLayout.addView(profileNameLayout);

		borderRightLayout.addView(photoCaptionValue);

		imageViewLayout.addView(photoImageView);
		imageAndButtonLayout.addView(imageViewLayout);

		buttonLayout.addView(submit);
		imageAndButtonLayout.addView(buttonLayout);

		borderRightLayout.addView(imageAndButtonLayout);

		borderLayout.addView(borderRightLayout);

		this.addView(borderLayout);

	}

	/**
	 * Logs at info level, tagged with this class's simple name.
	 */
	private void logger(String msg) {
		Log.i(PhotoUploadView.class.getSimpleName(), msg);
	}

	/**
	 * Draws the frames around the avatar, caption and photo as a 1-pixel gray stroked rectangle
	 * with no fill.
	 */
	private static class BorderShape extends Shape {

		private int borderColor = Color.GRAY;
		private int borderWidth = 1;

		@Override
		public void draw(Canvas canvas, Paint paint) {

			// Width and height are the bounds ShapeDrawable resized the shape to. The Paint it
			// passes is switched to stroke style on every draw.
			float w = getWidth(), h = getHeight();

			paint.setStyle(Paint.Style.STROKE);

			paint.setColor(this.borderColor);
			paint.setStrokeWidth(this.borderWidth);
			canvas.drawRect(0, 0, w, h, paint);

		}

	}

}
