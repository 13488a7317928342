/*
 * Runs the photo editing screen: it shows a picked image and lets the user drop movable stickers
 * from five image grids, set an overlay picture from an effects grid, and add text items whose
 * color, typeface and wording can be changed. Grid buttons open one grid at a time through a set
 * of int flags, and each grid's touch listener maps a tapped position to a fixed drawable. Text
 * items live in a motion view whose selection callback shows or hides the text tools. Saving
 * captures the composed layout as a JPEG, stores it Base64-encoded in shared preferences and then
 * opens the save screen.
 */
package com.Bridadex.media.photoeditor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Bridadex.media.photoeditor.MediaAdapter.TurbanPhoto_FontsAdapter;
import com.Bridadex.media.photoeditor.MediaAdapter.TurbanPhoto_RecycleAdapter;
import com.Bridadex.media.photoeditor.MediaExtras.TurbanUtils.TurbanPhoto_FontProvider;
import com.Bridadex.media.photoeditor.MediaExtras.TurbanViewModel.TurbanPhoto_Font;
import com.Bridadex.media.photoeditor.MediaExtras.TurbanViewModel.TurbanPhoto_TextLayer;
import com.Bridadex.media.photoeditor.MediaExtras.Turbanentity.TurbanPhoto_MotionEntity;
import com.Bridadex.media.photoeditor.MediaExtras.Turbanentity.TurbanPhoto_MotionView;
import com.Bridadex.media.photoeditor.MediaExtras.Turbanentity.TurbanPhoto_TextEntity;
import com.Bridadex.media.photoeditor.MediaUtility.TurbanPhoto_StickerImageView;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the click handler for its own buttons and also the text-changed callback of the
 * text editor dialog. Text typed in that dialog therefore comes back through textChanged below,
 * which applies it to whichever text item is selected at that moment.
 */
public class MediaMaskPhotoEditActivity extends AppCompatActivity implements View.OnClickListener,MediaMaskTextEditorDialogFragment.OnTextLayerCallback  {
    /**
     * Holds the activity itself, captured when the object is constructed. It is later handed to
     * the interstitial ad, to every grid touch listener for its gesture detector, and to toasts,
     * so all of these are tied to this activity's lifetime.
     */
    Context context = this;
    /**
     * Each of these lists holds the drawable ids shown in one grid, in display order. The index of
     * an id must match the position that the grid's touch listener in onCreate checks for the same
     * drawable. If an entry is inserted here without changing the listener, every later tap adds
     * the wrong picture.
     */
    ArrayList<Integer> category1_Image_list;
    ArrayList<Integer> category3_Image_list;
    ArrayList<Integer> category4_Image_list;
    ArrayList<Integer> category5_Image_list;
    ArrayList<Integer> category6_Image_list;
    ArrayList<Integer> effect_Image_list;
    /**
     * Kept static so code outside the activity can reach the motion view without an instance. It
     * is reassigned on each onCreate, so it always refers to the view of the most recently created
     * activity.
     */
    public static TurbanPhoto_MotionView motionView;
    /**
     * This is the layout that gets captured on save, and the save branch only runs while it is
     * visible. Like the motion view, it is static and is replaced on every onCreate.
     */
    public static RelativeLayout relativeLayout;
    public static RelativeLayout relativeLayout_font;
    LinearLayout linearLayout_font;
     /**
      * Open-state flags for the grid buttons. The value is 1 while a grid has been opened by its
      * button and 0 otherwise: flag belongs to the first sticker grid, flag1 to category3, flag2
      * to category4, flag3 to effects, flag4 to category5 and flag5 to category6. Opening one grid
      * sets its flag and clears the rest, so each other button opens its grid on the next tap.
      */
     int flag=0;
    int flag1=0;
    int flag2=0;
    int flag3=0;
    int flag4=0;
    int flag5=0;
    int flag6=0;
    int flag7=0;
    int flag8=0;

    FrameLayout stickerLayout;
    ImageView stickerImageView;
    Drawable drawable;
    /**
     * Collects every sticker view added by the grids, in the order they were added, so
     * hideControls can reach all of them. Stickers are only ever appended here, so the list grows
     * by one with each pick.
     */
    ArrayList<TurbanPhoto_StickerImageView> iv_sticker_arraylist;
    /**
     * Holds the sticker most recently created by a grid tap. The loop in hideControls also
     * overwrites it while it walks the list, so after that call it points at the last sticker in
     * the list.
     */
    TurbanPhoto_StickerImageView iv_sticker;
    ArrayList<String> sticker;
    View rootview;
    HorizontalScrollView horizontalScrollView;
    TextView txt_font, txt_sticker;
    public ImageView btn_category1, btn_category2, btn_category3, btn_category4, btn_effects,btn_category5,btn_category6;
    ImageView btn_save,effectImageView;
    RecyclerView recyclerview_category1, recyclerView_category3, recyclerview_category4, recyclerview_effects,recyclerView_category5,recyclerView_category6;

    ImageView crop_btn, crop_back,rotate_btn;
    ImageView btnmain_back;
    LinearLayout mainMotionTextEntityEditPanel;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    Bitmap b1,b2,bitMapImg,bitMapImg2;
    static  MediaMaskPhotoEditActivity photoeditactivity;

    /**
     * Returns the instance stored at the end of view setup in onCreate. Before any onCreate has
     * run, this returns null.
     */
    public static MediaMaskPhotoEditActivity getInstance() {
        return photoeditactivity;
    }


    /**
     * Hides the handles and controls of every placed sticker, so none of them show up in a saved
     * capture or stay active while a grid is being browsed. With an empty list the loop is
     * skipped. The bound i <= size - 1 visits indices 0 through size - 1; with three stickers, for
     * example, it visits 0, 1 and 2.
     */
    public void hideControls() {
        int iv_sticker_arraylist_size = iv_sticker_arraylist.size();

        if (!iv_sticker_arraylist.isEmpty()) {
            for (int i = 0; i <= iv_sticker_arraylist_size - 1; i++) {
                iv_sticker = iv_sticker_arraylist.get(i);
                // Both calls are made for each sticker. One hides the control items and the other
                // turns the control visibility off, and the sticker view applies each flag
                // separately.
                iv_sticker.setControlItemsHidden(true);
                iv_sticker.setControlsVisibility(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, because each lookup searches
        // the content view installed here.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.media_activity_photo_edit);

        // The launching intent must carry the picked image as a URI string under the key
        // "imageUri". Uri.parse only parses the text; the image itself is opened when the view
        // loads it.
        Bundle extras = getIntent().getExtras();
        String imageUri = extras.getString("imageUri");
        Uri myUri = Uri.parse(imageUri);

        ImageView img_select = (ImageView) findViewById(R.id.select_crop_image);
        // The image is loaded straight from the URI into the view, so whatever the URI points to
        // is drawn as the background of the edit.
        img_select.setImageURI(myUri);

        mainMotionTextEntityEditPanel = (LinearLayout) findViewById(R.id.main_motion_text_entity_edit_panel);
        // The sticker list is created before any grid listener is registered, so the first pick
        // always has a list to append to.
        iv_sticker_arraylist = new ArrayList<TurbanPhoto_StickerImageView>();
        stickerLayout = (FrameLayout) findViewById(R.id.sticker_framelayout);
        stickerImageView = (ImageView) findViewById(R.id.sticker_imagview);
        stickerLayout = (FrameLayout) findViewById(R.id.sticker_framelayout);
        stickerImageView = (ImageView) findViewById(R.id.sticker_imagview);
        effectImageView = (ImageView) findViewById(R.id.effect_imagview);

        // The callback passed here is a field initialised while the object is constructed, which
        // happens before onCreate runs, so it is already non-null at this point.
        motionView = (TurbanPhoto_MotionView) findViewById(R.id.main_motion_view);
        motionView.setMotionViewCallback(motionViewCallback);
        // Publishes this instance for getInstance. It is only set once the motion view is wired
        // up.
        photoeditactivity = this;

        btn_save = (ImageView) findViewById(R.id.btn_save);
        btnmain_back = (ImageView)findViewById(R.id.main_back);

        btn_save.setOnClickListener(this);
        btnmain_back.setOnClickListener(this);


        // This looks up the same view id as mainMotionTextEntityEditPanel, so both fields refer to
        // one panel. Hiding it through either field also hides it for the other.
        textEntityEditPanel = findViewById(R.id.main_motion_text_entity_edit_panel);
        color = (ImageButton) findViewById(R.id.text_entity_color_change);
        font = (ImageButton) findViewById(R.id.text_entity_font_change);
        // The font provider has to exist before any text item is created or the font dialog opens,
        // because createTextLayer and changeTextEntityFont both read from it.
        fontProvider = new TurbanPhoto_FontProvider(getResources());


        color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeTextEntityColor();
            }

            // Opens a color wheel for the selected text item. It does nothing when no item is
            // selected or when the selected item is not text. The wheel starts at the item's
            // current font color.
            public void changeTextEntityColor() {
                TurbanPhoto_TextEntity textEntity = currentTextEntity();
                if (textEntity != null) {
                    int initialColor = textEntity.getLayer().getFont().getColor();

                    // The picker is built with a circular wheel and a density of 8, and it shows
                    // OK and Cancel buttons.
                    ColorPickerDialogBuilder
                            .with(MediaMaskPhotoEditActivity.this)
                            .setTitle("Choose Color")
                            .initialColor(initialColor)
                            .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                            .density(8)
                            .setPositiveButton("Ok", new ColorPickerClickListener() {
                                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                    // The selection is read again when OK is pressed, because the
                                    // dialog is asynchronous. The color goes to whichever text
                                    // item is selected at that moment, and nothing changes if the
                                    // selection has gone away meanwhile.
                                    TurbanPhoto_TextEntity textEntity = currentTextEntity();
                                    if (textEntity != null) {
                                        textEntity.getLayer().getFont().setColor(selectedColor);
                                        // updateEntity rebuilds the item from its changed layer,
                                        // and invalidate then redraws the motion view. Without
                                        // both steps the new color would not appear on screen.
                                        textEntity.updateEntity();
                                        motionView.invalidate();
                                    }
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                // Cancel takes no action, so the font keeps the color it had when
                                // the dialog opened.
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .build()
                            .show();
                }
            }
        });

        font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeTextEntityFont();
            }

            private void changeTextEntityFont() {
                // The font names are kept in a final list so the dialog's click callback can use
                // them. That callback indexes the same list the adapter was given, so row i always
                // maps to the name at i.
                final List<String> fonts = fontProvider.getFontNames();
                TurbanPhoto_FontsAdapter fontsAdapter = new TurbanPhoto_FontsAdapter(MediaMaskPhotoEditActivity.this, fonts, fontProvider);

                new AlertDialog.Builder(MediaMaskPhotoEditActivity.this).setTitle("Select TurbanPhoto_Font")
                        .setAdapter(fontsAdapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // As in the color picker, the selection is read at click time. A
                                // row therefore changes only the text item that is selected when
                                // it is tapped.
                                TurbanPhoto_TextEntity textEntity = currentTextEntity();
                                if (textEntity != null) {
                                    // The typeface is set by font name rather than by a loaded
                                    // Typeface object, and updateEntity then redraws the text with
                                    // it.
                                    textEntity.getLayer().getFont().setTypeface(fonts.get(i));
                                    textEntity.updateEntity();
                                    motionView.invalidate();
                                }
                            }
                        }).show();
            }
        });


        btn_category1 = (ImageView)findViewById(R.id.category1);
        btn_category3 = (ImageView)findViewById(R.id.category3);
        btn_category4 = (ImageView)findViewById(R.id.category4);
        btn_effects = (ImageView)findViewById(R.id.effects);
        btn_category5 = (ImageView)findViewById(R.id.category5);
        btn_category6 = (ImageView)findViewById(R.id.category6);

        relativeLayout = (RelativeLayout) findViewById(R.id.relativelayout);
        relativeLayout_font = (RelativeLayout) findViewById(R.id.relative_layout_text_panel);
        linearLayout_font = (LinearLayout) findViewById(R.id.txt_linearLayout);
        // Tapping the text panel adds a new text item, which also opens the editor dialog through
        // addTextSticker, and then shows the text tool layout and the sticker image view.
        linearLayout_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTextSticker();
                relativeLayout_font.setVisibility(View.VISIBLE);
                stickerImageView.setVisibility(View.VISIBLE);
            }
        });


        recyclerview_category1 = (RecyclerView) findViewById(R.id.category1_recycler);
        recyclerView_category3 = (RecyclerView) findViewById(R.id.category3_recycler);
        recyclerview_category4 = (RecyclerView) findViewById(R.id.category4_recycler);
        recyclerview_effects = (RecyclerView) findViewById(R.id.effects_recycler);
        recyclerView_category5 = (RecyclerView) findViewById(R.id.category5_recycler);
        recyclerView_category6 = (RecyclerView) findViewById(R.id.category6_recycler);



        // The banner ad is requested once here with a default AdRequest that carries no targeting
        // extras.
        mAdView = (AdView)findViewById(R.id.adView_main_screen);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);



        // The interstitial takes its ad unit id from a string resource. The id has to be set
        // before loadAd is called.
        mInterstitialAd = new InterstitialAd(context);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequestinterstitial = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequestinterstitial);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });

        // This listener shows the interstitial as soon as it finishes loading. It checks isLoaded
        // first so that show is only called on a loaded ad.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }

            private void showInterstitial() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });







        // Each category button is routed to the shared onClick below, which toggles the grid that
        // belongs to it.
        btn_category1.setOnClickListener(this);
        btn_category3.setOnClickListener(this);
        btn_category4.setOnClickListener(this);
        btn_effects.setOnClickListener(this);
        btn_category5.setOnClickListener(this);
        btn_category6.setOnClickListener(this);

        recyclerview_category1.setOnClickListener(this);
        recyclerView_category3.setOnClickListener(this);
        recyclerview_category4.setOnClickListener(this);
        recyclerview_effects.setOnClickListener(this);
        recyclerView_category5.setOnClickListener(this);
        recyclerView_category6.setOnClickListener(this);

        // All grid lists are filled during onCreate, before any button can be tapped, because the
        // toggle branches in onClick hand these lists straight to a new adapter.
        category1imagelist();
        category3imagelist();
        category4imagelist();
        categoryeffectimagelist();
        category5imagelist();
        category6imagelist();


        // The sticker frame and image view are looked up again here. findViewById returns the same
        // views that were found earlier in onCreate.
        stickerLayout = (FrameLayout) findViewById(R.id.sticker_framelayout);
        stickerImageView = (ImageView) findViewById(R.id.sticker_imagview);
        horizontalScrollView = (HorizontalScrollView)findViewById(R.id.hv_all_sticker);

        txt_font = (TextView)findViewById(R.id.txt_font);
        txt_sticker = (TextView)findViewById(R.id.txt_sticker);

        // The sticker tab hides the text tools and shows the horizontal sticker bar. It does not
        // touch the grids or the flags.
        txt_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainMotionTextEntityEditPanel.setVisibility(View.GONE);

                horizontalScrollView.setVisibility(View.VISIBLE);

            }
        });


        // Maps an effects grid position to an overlay drawable. Positions 0 through 7 give mask1
        // through mask8, and positions 8 through 16 give b1 through b9, in the same order as
        // categoryeffectimagelist. For example, tapping the tenth cell (position 9) sets b2. Any
        // other value, including -1 for a child with no adapter position, matches no branch and
        // nothing happens.
        recyclerview_effects.addOnItemTouchListener(new MediaMaskPhotoEditActivity.RecyclerItemClickListener(context, new MediaMaskPhotoEditActivity.RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (position == 0) {
                    // Setting the background replaces the previous overlay instead of stacking a
                    // new one, so only the last pick is visible.
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.mask1));
                    // The grid becomes INVISIBLE, not GONE, so it keeps its space in the layout
                    // after a pick.
                    recyclerview_effects.setVisibility(View.INVISIBLE);

                }
                if (position == 1) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.mask2));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }

                if (position == 2) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.mask3));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }
                if (position == 3) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.mask4));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }
                if (position == 4) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.mask5));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }
                if (position == 5) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.mask6));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }
                if (position == 6) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.mask7));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }
                if (position == 7) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.mask8));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }
                if (position == 8) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.b1));
                    recyclerview_effects.setVisibility(View.INVISIBLE);

                }
                if (position == 9) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.b2));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }
                if (position == 10) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.b3));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }
                if (position == 11) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.b4));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }
                if (position == 12) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.b5));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }
                if (position == 13) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.b6));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }
                if (position == 14) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.b7));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }
                if (position == 15) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.b8));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }
                if (position == 16) {
                    effectImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.b9));
                    recyclerview_effects.setVisibility(View.INVISIBLE);
                }

            }
        }));


        // Maps a tap in the first sticker grid to drawable m(n+1) for position n, from 0 to 36.
        // For example, position 36 adds m37. Every tap creates a brand-new sticker view, so
        // picking the same cell twice places two independent copies.
        recyclerview_category1.addOnItemTouchListener(new MediaMaskPhotoEditActivity.RecyclerItemClickListener(context, new MediaMaskPhotoEditActivity.RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (position == 0) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m1);
                    iv_sticker.setImageDrawable(drawable);
                    // The sticker is appended to the list so that hideControls can reach it later,
                    // and it is added to the frame so it appears on screen. Some branches do these
                    // two steps in the opposite order, which changes nothing because neither step
                    // depends on the other.
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    // Hiding the grid after a pick shows the photo with the new sticker. The
                    // grid's open flag is not changed here.
                    recyclerview_category1.setVisibility(View.INVISIBLE);

                }
                if (position == 1) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m2);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }

                if (position == 2) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m3);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 3) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m4);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 4) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m5);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 5) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m6);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 6) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m7);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 7) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m8);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 8) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m9);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);

                }
                if (position == 9) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m10);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 10) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m11);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 11) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m12);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 12) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m13);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 13) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m14);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 14) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m15);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 15) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m16);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 16) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m17);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 17) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m18);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 18) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m19);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 19) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m20);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }

                if (position == 20) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m21);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 21) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m22);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 22) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m23);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 23) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m24);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 24) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m25);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 25) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m26);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 26) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m27);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 27) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m28);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 28) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m29);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 29) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m30);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 30) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m31);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 31) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m32);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 32) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m33);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 33) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m34);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 34) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m35);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 35) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m36);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }
                if (position == 36) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.m37);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category1.setVisibility(View.INVISIBLE);
                }

            }
        }));

        // Maps a tap in the category3 grid to glass_(n+1) for position n, from 0 to 12. For
        // example, position 4 adds glass_5. Each tap adds a new sticker view to both the list and
        // the frame.
        recyclerView_category3.addOnItemTouchListener(new MediaMaskPhotoEditActivity.RecyclerItemClickListener(context, new MediaMaskPhotoEditActivity.RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (position == 0) {

                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.glass_1);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    // The grid hides itself after the pick, as the other grids do, and keeps its
                    // layout space because it is set to INVISIBLE.
                    recyclerView_category3.setVisibility(View.INVISIBLE);

                }
                if (position == 1) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.glass_2);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category3.setVisibility(View.INVISIBLE);
                }

                if (position == 2) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.glass_3);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category3.setVisibility(View.INVISIBLE);
                }
                if (position == 3) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.glass_4);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category3.setVisibility(View.INVISIBLE);
                }
                if (position == 4) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.glass_5);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerView_category3.setVisibility(View.INVISIBLE);
                }
                if (position == 5) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.glass_6);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category3.setVisibility(View.INVISIBLE);
                }
                if (position == 6) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.glass_7);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category3.setVisibility(View.INVISIBLE);
                }
                if (position == 7) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.glass_8);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category3.setVisibility(View.INVISIBLE);
                }
                if (position == 8) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.glass_9);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category3.setVisibility(View.INVISIBLE);

                }
                if (position == 9) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.glass_10);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category3.setVisibility(View.INVISIBLE);
                }
                if (position == 10) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.glass_11);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerView_category3.setVisibility(View.INVISIBLE);
                }
                if (position == 11) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.glass_12);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerView_category3.setVisibility(View.INVISIBLE);
                }
                if (position == 12) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.glass_13);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerView_category3.setVisibility(View.INVISIBLE);
                }
            }
        }));

        // Maps a tap in the category4 grid to mus_(n+1) for position n, from 0 to 13, so position
        // 13 adds mus_14. Positions outside that range add nothing.
        recyclerview_category4.addOnItemTouchListener(new MediaMaskPhotoEditActivity.RecyclerItemClickListener(context, new MediaMaskPhotoEditActivity.RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (position == 0) {

                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.mus_1);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category4.setVisibility(View.INVISIBLE);

                }
                if (position == 1) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.mus_2);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category4.setVisibility(View.INVISIBLE);
                }

                if (position == 2) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.mus_3);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category4.setVisibility(View.INVISIBLE);
                }
                if (position == 3) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.mus_4);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category4.setVisibility(View.INVISIBLE);
                }
                if (position == 4) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.mus_5);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category4.setVisibility(View.INVISIBLE);
                }
                if (position == 5) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.mus_6);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category4.setVisibility(View.INVISIBLE);
                }
                if (position == 6) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.mus_7);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category4.setVisibility(View.INVISIBLE);
                }
                if (position == 7) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.mus_8);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerview_category4.setVisibility(View.INVISIBLE);
                }
                if (position == 8) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.mus_9);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category4.setVisibility(View.INVISIBLE);

                }
                if (position == 9) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.mus_10);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category4.setVisibility(View.INVISIBLE);
                }
                if (position == 10) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.mus_11);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category4.setVisibility(View.INVISIBLE);
                }
                if (position == 11) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.mus_12);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category4.setVisibility(View.INVISIBLE);
                }

                if (position == 12) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.mus_13);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category4.setVisibility(View.INVISIBLE);
                }
                if (position == 13) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.mus_14);
                    iv_sticker.setImageDrawable(drawable);
                    stickerLayout.addView(iv_sticker);
                    iv_sticker_arraylist.add(iv_sticker);
                    recyclerview_category4.setVisibility(View.INVISIBLE);
                }
            }
        }));

        // Maps a tap in the category5 grid to a(n+1) for position n, from 0 to 11. For example,
        // position 0 adds a1 and position 11 adds a12.
        recyclerView_category5.addOnItemTouchListener(new MediaMaskPhotoEditActivity.RecyclerItemClickListener(context, new MediaMaskPhotoEditActivity.RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (position == 0) {

                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.a1);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category5.setVisibility(View.INVISIBLE);

                }
                if (position == 1) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.a2);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category5.setVisibility(View.INVISIBLE);
                }

                if (position == 2) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.a3);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category5.setVisibility(View.INVISIBLE);
                }
                if (position == 3) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.a4);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category5.setVisibility(View.INVISIBLE);
                }
                if (position == 4) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.a5);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category5.setVisibility(View.INVISIBLE);
                }
                if (position == 5) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.a6);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category5.setVisibility(View.INVISIBLE);
                }
                if (position == 6) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.a7);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category5.setVisibility(View.INVISIBLE);
                }
                if (position == 7) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.a8);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category5.setVisibility(View.INVISIBLE);
                }
                if (position == 8) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.a9);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category5.setVisibility(View.INVISIBLE);

                }
                if (position == 9) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.a10);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category5.setVisibility(View.INVISIBLE);
                }
                if (position == 10) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.a11);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category5.setVisibility(View.INVISIBLE);
                }
                if (position == 11) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.a12);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category5.setVisibility(View.INVISIBLE);
                }


            }
        }));

        // Maps a tap in the category6 grid to e(n+1) for position n, from 0 to 11. The order
        // matches category6imagelist, so the picture added is the one shown in the tapped cell.
        recyclerView_category6.addOnItemTouchListener(new MediaMaskPhotoEditActivity.RecyclerItemClickListener(context, new MediaMaskPhotoEditActivity.RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (position == 0) {

                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.e1);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category6.setVisibility(View.INVISIBLE);

                }
                if (position == 1) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.e2);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category6.setVisibility(View.INVISIBLE);
                }

                if (position == 2) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.e3);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category6.setVisibility(View.INVISIBLE);
                }
                if (position == 3) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.e4);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category6.setVisibility(View.INVISIBLE);
                }
                if (position == 4) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.e5);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category6.setVisibility(View.INVISIBLE);
                }
                if (position == 5) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.e6);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category6.setVisibility(View.INVISIBLE);
                }
                if (position == 6) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.e7);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category6.setVisibility(View.INVISIBLE);
                }
                if (position == 7) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.e8);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category6.setVisibility(View.INVISIBLE);
                }
                if (position == 8) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.e9);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category6.setVisibility(View.INVISIBLE);

                }
                if (position == 9) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.e10);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category6.setVisibility(View.INVISIBLE);
                }
                if (position == 10) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.e11);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category6.setVisibility(View.INVISIBLE);
                }
                if (position == 11) {
                    iv_sticker = new TurbanPhoto_StickerImageView(MediaMaskPhotoEditActivity.this);
                    drawable = getResources().getDrawable(R.drawable.e12);
                    iv_sticker.setImageDrawable(drawable);
                    iv_sticker_arraylist.add(iv_sticker);
                    stickerLayout.addView(iv_sticker);
                    recyclerView_category6.setVisibility(View.INVISIBLE);
                }


            }
        }));



    }

    /**
     * Builds the twelve ids, e1 through e12, for the category6 grid. Their order must stay in step
     * with the position branches of the category6 touch listener.
     */
    private void category6imagelist() {
        category6_Image_list =new ArrayList<Integer>();
        category6_Image_list.add(R.drawable.e1);
        category6_Image_list.add(R.drawable.e2);
        category6_Image_list.add(R.drawable.e3);
        category6_Image_list.add(R.drawable.e4);
        category6_Image_list.add(R.drawable.e5);
        category6_Image_list.add(R.drawable.e6);
        category6_Image_list.add(R.drawable.e7);
        category6_Image_list.add(R.drawable.e8);
        category6_Image_list.add(R.drawable.e9);
        category6_Image_list.add(R.drawable.e10);
        category6_Image_list.add(R.drawable.e11);
        category6_Image_list.add(R.drawable.e12);
    }

    /**
     * Builds the twelve ids, a1 through a12, for the category5 grid. Index n here is the drawable
     * that the category5 listener adds for position n.
     */
    private void category5imagelist() {
        category5_Image_list =new ArrayList<Integer>();
        category5_Image_list.add(R.drawable.a1);
        category5_Image_list.add(R.drawable.a2);
        category5_Image_list.add(R.drawable.a3);
        category5_Image_list.add(R.drawable.a4);
        category5_Image_list.add(R.drawable.a5);
        category5_Image_list.add(R.drawable.a6);
        category5_Image_list.add(R.drawable.a7);
        category5_Image_list.add(R.drawable.a8);
        category5_Image_list.add(R.drawable.a9);
        category5_Image_list.add(R.drawable.a10);
        category5_Image_list.add(R.drawable.a11);
        category5_Image_list.add(R.drawable.a12);

    }



    /**
     * Builds the seventeen overlay ids: eight masks followed by nine b images. Index n must match
     * the branch for position n in the effects listener; for example, index 8 is b1 in both
     * places.
     */
    private void categoryeffectimagelist() {
        effect_Image_list =new ArrayList<Integer>();
        effect_Image_list.add(R.drawable.mask1);
        effect_Image_list.add(R.drawable.mask2);
        effect_Image_list.add(R.drawable.mask3);
        effect_Image_list.add(R.drawable.mask4);
        effect_Image_list.add(R.drawable.mask5);
        effect_Image_list.add(R.drawable.mask6);
        effect_Image_list.add(R.drawable.mask7);
        effect_Image_list.add(R.drawable.mask8);
        effect_Image_list.add(R.drawable.b1);
        effect_Image_list.add(R.drawable.b2);
        effect_Image_list.add(R.drawable.b3);
        effect_Image_list.add(R.drawable.b4);
        effect_Image_list.add(R.drawable.b5);
        effect_Image_list.add(R.drawable.b6);
        effect_Image_list.add(R.drawable.b7);
        effect_Image_list.add(R.drawable.b8);
        effect_Image_list.add(R.drawable.b9);
    }

    /**
     * Builds the fourteen ids, mus_1 through mus_14, for the category4 grid. They are kept in the
     * order the category4 listener expects.
     */
    private void category4imagelist() {
        category4_Image_list =new ArrayList<Integer>();
        category4_Image_list.add(R.drawable.mus_1);
        category4_Image_list.add(R.drawable.mus_2);
        category4_Image_list.add(R.drawable.mus_3);
        category4_Image_list.add(R.drawable.mus_4);
        category4_Image_list.add(R.drawable.mus_5);
        category4_Image_list.add(R.drawable.mus_6);
        category4_Image_list.add(R.drawable.mus_7);
        category4_Image_list.add(R.drawable.mus_8);
        category4_Image_list.add(R.drawable.mus_9);
        category4_Image_list.add(R.drawable.mus_10);
        category4_Image_list.add(R.drawable.mus_11);
        category4_Image_list.add(R.drawable.mus_12);
        category4_Image_list.add(R.drawable.mus_13);
        category4_Image_list.add(R.drawable.mus_14);
    }

    /**
     * Builds the thirteen ids, glass_1 through glass_13, for the category3 grid. They are kept in
     * the order the category3 listener expects.
     */
    private void category3imagelist() {
        category3_Image_list =new ArrayList<Integer>();
        category3_Image_list.add(R.drawable.glass_1);
        category3_Image_list.add(R.drawable.glass_2);
        category3_Image_list.add(R.drawable.glass_3);
        category3_Image_list.add(R.drawable.glass_4);
        category3_Image_list.add(R.drawable.glass_5);
        category3_Image_list.add(R.drawable.glass_6);
        category3_Image_list.add(R.drawable.glass_7);
        category3_Image_list.add(R.drawable.glass_8);
        category3_Image_list.add(R.drawable.glass_9);
        category3_Image_list.add(R.drawable.glass_10);
        category3_Image_list.add(R.drawable.glass_11);
        category3_Image_list.add(R.drawable.glass_12);
        category3_Image_list.add(R.drawable.glass_13);
    }

    /**
     * Builds the thirty-seven ids, m1 through m37, for the first sticker grid. Index n is the
     * drawable that the listener adds for position n.
     */
    private void category1imagelist() {
        category1_Image_list = new ArrayList<Integer>();
        category1_Image_list.add(R.drawable.m1);
        category1_Image_list.add(R.drawable.m2);
        category1_Image_list.add(R.drawable.m3);
        category1_Image_list.add(R.drawable.m4);
        category1_Image_list.add(R.drawable.m5);
        category1_Image_list.add(R.drawable.m6);
        category1_Image_list.add(R.drawable.m7);
        category1_Image_list.add(R.drawable.m8);
        category1_Image_list.add(R.drawable.m9);
        category1_Image_list.add(R.drawable.m10);
        category1_Image_list.add(R.drawable.m11);
        category1_Image_list.add(R.drawable.m12);
        category1_Image_list.add(R.drawable.m13);
        category1_Image_list.add(R.drawable.m14);
        category1_Image_list.add(R.drawable.m15);
        category1_Image_list.add(R.drawable.m16);
        category1_Image_list.add(R.drawable.m17);
        category1_Image_list.add(R.drawable.m18);
        category1_Image_list.add(R.drawable.m19);
        category1_Image_list.add(R.drawable.m20);
        category1_Image_list.add(R.drawable.m21);
        category1_Image_list.add(R.drawable.m22);
        category1_Image_list.add(R.drawable.m23);
        category1_Image_list.add(R.drawable.m24);
        category1_Image_list.add(R.drawable.m25);
        category1_Image_list.add(R.drawable.m26);
        category1_Image_list.add(R.drawable.m27);
        category1_Image_list.add(R.drawable.m28);
        category1_Image_list.add(R.drawable.m29);
        category1_Image_list.add(R.drawable.m30);
        category1_Image_list.add(R.drawable.m31);
        category1_Image_list.add(R.drawable.m32);
        category1_Image_list.add(R.drawable.m33);
        category1_Image_list.add(R.drawable.m34);
        category1_Image_list.add(R.drawable.m35);
        category1_Image_list.add(R.drawable.m36);
        category1_Image_list.add(R.drawable.m37);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Ids with no case fall to the default branch and do
        // nothing.
        switch (view.getId()) {

            case R.id.main_back:
                // Starts the start screen without finishing this one, so this editor stays in the
                // back stack beneath it.
                Intent intent =new Intent(this,MediaMaskStartActivity.class);
                startActivity(intent);
                break;


            case R.id.btn_save:
                // Every grid and the text panel are hidden first, so the capture shows only the
                // photo, the overlay, the stickers and the text.
                mainMotionTextEntityEditPanel.setVisibility(View.GONE);
                recyclerview_category1.setVisibility(View.GONE);
                recyclerView_category3.setVisibility(View.GONE);
                recyclerview_category4.setVisibility(View.GONE);
                recyclerView_category5.setVisibility(View.GONE);
                recyclerView_category6.setVisibility(View.GONE);
                recyclerview_effects.setVisibility(View.GONE);

                // Sticker handles are turned off before the capture so they are not drawn into the
                // saved image.
                hideControls();
                // The selected text's outline is cleared the same way, before the capture.
                motionView.unselectEntity();

                // The capture and the move to the save screen only happen while the layout is
                // visible. Otherwise the click closes the panels and stops there.
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    // The layout is invalidated and its drawing cache rebuilt right after the
                    // controls are hidden, so the cached bitmap reflects that hidden state.
                    relativeLayout.invalidate();
                    relativeLayout.buildDrawingCache();

                    // The cached bitmap is copied into a new bitmap at the layout's measured size,
                    // with filtering turned on. The result is the image that gets encoded.
                    Bitmap bm = relativeLayout.getDrawingCache();
                    Bitmap bitmap = Bitmap.createScaledBitmap(bm, relativeLayout.getMeasuredWidth(),
                            relativeLayout.getMeasuredHeight(), true);

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The image is compressed as JPEG at quality 100. JPEG stores no alpha
                    // channel, so any transparent area of the capture is not kept.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] imgBytes = stream.toByteArray();
                    // The JPEG bytes are Base64-encoded so they can be stored as a string
                    // preference. With the DEFAULT flag the encoded text is split into lines.
                    String img_to_store = Base64.encodeToString(imgBytes, Base64.DEFAULT);
                    // The image is written to the private preferences file "Hello" under the key
                    // "picture". Each save overwrites the image stored by the previous save.
                    SharedPreferences sharedPreferences = getSharedPreferences("Hello", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("picture", img_to_store);
                    // commit writes synchronously, so the preference is stored before the save
                    // screen is started on the next line.
                    editor.commit();
                    startActivity(new Intent(MediaMaskPhotoEditActivity.this, MediaMaskImageSaveActivity.class));

                }

                break;

            case R.id.category1:

                // The first tap opens the grid. It sets this grid's flag to 1, clears the other
                // flags, hides sticker controls, hides every other grid and then shows this one. A
                // second tap while the flag is still 1 takes the else branch and hides the grid
                // again.
                if (flag == 0) {
                    flag = 1;
                    flag1= 0;
                    flag2= 0;
                    flag3 =0;
                    flag4= 0;
                    flag5= 0;

                    hideControls();

                    recyclerView_category3.setVisibility(View.GONE);
                    recyclerview_category4.setVisibility(View.GONE);
                    recyclerView_category5.setVisibility(View.GONE);
                    recyclerView_category6.setVisibility(View.GONE);
                    recyclerview_effects.setVisibility(View.GONE);
                    recyclerview_category1.setVisibility(View.VISIBLE);
                    // A new adapter and a new three-column vertical staggered grid layout are
                    // attached each time the grid opens, so the grid is rebuilt from the list on
                    // every open.
                    TurbanPhoto_RecycleAdapter recycle_adapter = new TurbanPhoto_RecycleAdapter(MediaMaskPhotoEditActivity.this, category1_Image_list);
                    recyclerview_category1.setAdapter(recycle_adapter);
                    recyclerview_category1.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    recyclerview_category1.setItemAnimator(new DefaultItemAnimator());

                } else if (flag== 1) {
                    // The closing branch clears all the flags and hides only this grid, which
                    // leaves the stickers and the other grids as they were.
                    flag= 0;
                    flag1= 0;
                    flag2= 0;
                    flag3 =0;
                    flag4= 0;
                    flag5= 0;


                    recyclerview_category1.setVisibility(View.GONE);
                }
                break;

            case R.id.category3:
                // Toggles the category3 grid in the same way: open it when flag1 is 0, close it
                // when flag1 is 1. Opening clears the other flags so their buttons open on the
                // next tap.
                if (flag1== 0) {
                    flag1= 1;
                    flag= 0;
                    flag2= 0;
                    flag3 =0;
                    flag4= 0;
                    flag5= 0;

                    hideControls();
                    recyclerview_category1.setVisibility(View.GONE);
                    recyclerview_category4.setVisibility(View.GONE);
                    recyclerView_category5.setVisibility(View.GONE);
                    recyclerView_category6.setVisibility(View.GONE);
                    recyclerview_effects.setVisibility(View.GONE);
                    recyclerView_category3.setVisibility(View.VISIBLE);
                    TurbanPhoto_RecycleAdapter recycle_adapter = new TurbanPhoto_RecycleAdapter(MediaMaskPhotoEditActivity.this, category3_Image_list);
                    recyclerView_category3.setAdapter(recycle_adapter);
                    recyclerView_category3.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    recyclerView_category3.setItemAnimator(new DefaultItemAnimator());

                } else if (flag1 == 1) {
                    flag1= 0;
                    flag= 0;
                    flag2= 0;
                    flag3 =0;
                    flag4= 0;
                    flag5= 0;
                    recyclerView_category3.setVisibility(View.GONE);
                }

                break;
            case R.id.category4:
                // Toggles the category4 grid using flag2. The steps are the same as for the other
                // grids: hide controls, hide the other grids, then show and rebuild this one.
                if (flag2==0) {
                    flag2= 1;
                    flag1= 0;
                    flag= 0;
                    flag3 =0;
                    flag4= 0;
                    flag5= 0;
                    hideControls();
                    recyclerview_category1.setVisibility(View.GONE);
                    recyclerView_category3.setVisibility(View.GONE);
                    recyclerview_effects.setVisibility(View.GONE);
                    recyclerView_category5.setVisibility(View.GONE);
                    recyclerView_category6.setVisibility(View.GONE);
                    recyclerview_category4.setVisibility(View.VISIBLE);
                    TurbanPhoto_RecycleAdapter recycle_adapter = new TurbanPhoto_RecycleAdapter(MediaMaskPhotoEditActivity.this, category4_Image_list);
                    recyclerview_category4.setAdapter(recycle_adapter);
                    recyclerview_category4.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    recyclerview_category4.setItemAnimator(new DefaultItemAnimator());

                } else if (flag2 == 1) {
                    flag2= 0;
                    flag1= 0;
                    flag= 0;
                    flag3 =0;
                    flag4= 0;
                    flag5= 0;
                    recyclerview_category4.setVisibility(View.GONE);
                }

                break;
            case R.id.effects:
                // Toggles the effects grid using flag3. Its adapter is built from the overlay
                // list, so the tapped positions line up with the branches of the effects listener.
                if (flag3 ==0) {
                    flag3 = 1;
                    flag2 = 0;
                    flag1 = 0;
                    flag = 0;
                    flag4= 0;
                    flag5= 0;
                    hideControls();
                    recyclerview_category1.setVisibility(View.GONE);
                    recyclerView_category5.setVisibility(View.GONE);
                    recyclerView_category6.setVisibility(View.GONE);
                    recyclerView_category3.setVisibility(View.GONE);
                    recyclerview_category4.setVisibility(View.GONE);
                    recyclerview_effects.setVisibility(View.VISIBLE);
                    TurbanPhoto_RecycleAdapter recycle_adapter = new TurbanPhoto_RecycleAdapter(MediaMaskPhotoEditActivity.this, effect_Image_list);
                    recyclerview_effects.setAdapter(recycle_adapter);
                    recyclerview_effects.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    recyclerview_effects.setItemAnimator(new DefaultItemAnimator());

                } else if (flag3 == 1) {
                    flag3 = 0;
                    flag2 = 0;
                    flag1 = 0;
                    flag = 0;
                    flag4= 0;
                    flag5= 0;

                    recyclerview_effects.setVisibility(View.GONE);
                }
                break;

            case R.id.category5:
                // Toggles the category5 grid using flag4. In this branch the grid is shown before
                // the others are hidden; the order has no effect, because all of these calls run
                // before the next layout pass.
                if (flag4==0) {
                    flag4= 1;
                    flag2= 0;
                    flag1= 0;
                    flag= 0;
                    flag3= 0;
                    flag5=0;
                    hideControls();
                    recyclerview_category1.setVisibility(View.GONE);
                    recyclerView_category5.setVisibility(View.VISIBLE);
                    recyclerView_category6.setVisibility(View.GONE);
                    recyclerView_category3.setVisibility(View.GONE);
                    recyclerview_category4.setVisibility(View.GONE);
                    recyclerview_effects.setVisibility(View.GONE);
                    TurbanPhoto_RecycleAdapter recycle_adapter = new TurbanPhoto_RecycleAdapter(MediaMaskPhotoEditActivity.this, category5_Image_list);
                    recyclerView_category5.setAdapter(recycle_adapter);
                    recyclerView_category5.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    recyclerView_category5.setItemAnimator(new DefaultItemAnimator());

                } else if (flag4 == 1) {
                    flag4= 0;
                    flag2= 0;
                    flag1= 0;
                    flag= 0;
                    flag3= 0;
                    flag5=0;
                    recyclerView_category5.setVisibility(View.GONE);
                }
                break;

            case R.id.category6:
                // Toggles the category6 grid using flag5. Opening it also clears the other grid
                // flags so those buttons open on their next tap.
                if (flag5==0) {
                    flag5= 1;
                    flag2 =0;
                    flag1 =0;
                    flag =0;
                    flag3= 0;
                    flag4= 0;
                    flag6 =0;
                    hideControls();
                    recyclerview_category1.setVisibility(View.GONE);
                    recyclerView_category5.setVisibility(View.GONE);
                    recyclerView_category6.setVisibility(View.VISIBLE);
                    recyclerView_category3.setVisibility(View.GONE);
                    recyclerview_category4.setVisibility(View.GONE);
                    recyclerview_effects.setVisibility(View.GONE);

                    TurbanPhoto_RecycleAdapter recycle_adapter = new TurbanPhoto_RecycleAdapter(MediaMaskPhotoEditActivity.this, category6_Image_list);
                    recyclerView_category6.setAdapter(recycle_adapter);
                    recyclerView_category6.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    recyclerView_category6.setItemAnimator(new DefaultItemAnimator());

                } else if (flag5 == 1) {
                    flag5= 0;
                    flag2 =0;
                    flag1 =0;
                    flag =0;
                    flag3= 0;
                    flag4= 0;
                    flag6 =0;
                    recyclerView_category6.setVisibility(View.GONE);
                }
                break;

            case R.id.txt_linearLayout:

                // This branch shows the text layout, adds a new text item with its editor, shows a
                // toast telling the user to double tap to enter text, and hides the sticker bar.
                linearLayout_font.setVisibility(View.VISIBLE);

                addTextSticker();
                Toast.makeText(context, "Double Tap to Enter Text", Toast.LENGTH_SHORT).show();
                horizontalScrollView.setVisibility(View.GONE);
                break;

            default:
                break;

        }

    }

    /**
     * Receives text from the editor dialog. The text goes to the selected text item only, and
     * nothing happens when no text item is selected.
     */
    @Override
    public void textChanged(@NonNull String text) {
        TurbanPhoto_TextEntity textEntity = currentTextEntity();
        if (textEntity != null) {
            final TurbanPhoto_TextLayer textLayer = textEntity.getLayer();
            // When the text is unchanged, the relayout and redraw are skipped. A dialog that is
            // closed without edits therefore costs nothing.
            if (!text.equals(textLayer.getText())) {
                textLayer.setText(text);
                textEntity.updateEntity();
                motionView.invalidate();
            }
        }
    }

    /**
     * Opens the editor dialog filled with the selected text item's current wording. The result
     * comes back later through textChanged. When the selection is not text, no dialog is shown.
     */
    private void startTextEntityEditing() {
        TurbanPhoto_TextEntity textEntity = currentTextEntity();
        if (textEntity != null) {
            MediaMaskTextEditorDialogFragment fragment =
                    MediaMaskTextEditorDialogFragment.getInstance(textEntity.getLayer().getText());
            // The dialog is shown through the platform fragment manager, tagged with the
            // fragment's class name.
            fragment.show(getFragmentManager(), MediaMaskTextEditorDialogFragment.class.getName());
        }
    }

    /**
     * Returns the motion view's selection only if it is a text item. It returns null when the view
     * is missing, when nothing is selected, or when the selection is some other kind of entity, so
     * every caller null-checks the result.
     */
    @Nullable
    private TurbanPhoto_TextEntity currentTextEntity() {
        if (motionView != null && motionView.getSelectedEntity() instanceof TurbanPhoto_TextEntity) {
            return (TurbanPhoto_TextEntity) motionView.getSelectedEntity();
        } else {
            return null;
        }
    }

    /**
     * Creates a default text layer, wraps it in an entity sized to the motion view, places it,
     * moves it up, redraws, and opens the editor for it. The motion view has to be laid out first,
     * because its current width and height are passed to the entity.
     */
    private void addTextSticker() {
        TurbanPhoto_TextLayer textLayer = createTextLayer();
        // The entity receives the font provider so it can turn the layer's font name into a
        // typeface when it draws.
        TurbanPhoto_TextEntity textEntity = new TurbanPhoto_TextEntity(textLayer, motionView.getWidth(), motionView.getHeight(), fontProvider);
        motionView.addEntityAndPosition(textEntity);


        // move text sticker up
        PointF center = textEntity.absoluteCenter();
        // Only the vertical coordinate is halved. For example, a center at (540, 800) moves to
        // (540, 400), so the text sits halfway between the top and its first position, at the same
        // horizontal place.
        center.y *= .5F;
        textEntity.moveCenterTo(center);

        // redraw
        motionView.invalidate();

        // The editor opens right away. It only appears if the motion view's selected entity is a
        // text item at this point.
        startTextEntityEditing();
    }




    /**
     * Builds the starting layer for a new text item: black, the default size, and the provider's
     * default font name. Any text the user enters replaces the layer's text later through
     * textChanged.
     */
    private TurbanPhoto_TextLayer createTextLayer() {
        TurbanPhoto_TextLayer textLayer = new TurbanPhoto_TextLayer();
        TurbanPhoto_Font font = new TurbanPhoto_Font();

        font.setColor(Color.BLACK);
        font.setSize(DEFAULT_TEXT_SIZE);
        font.setTypeface(fontProvider.getDefaultFontName());

        textLayer.setFont(font);

        return textLayer;
    }
    /**
     * Created when the activity object is constructed, so it exists before onCreate registers it
     * with the motion view. It relies on textEntityEditPanel, which onCreate sets before any
     * selection can happen.
     */
    private final TurbanPhoto_MotionView.MotionViewCallback motionViewCallback = new TurbanPhoto_MotionView.MotionViewCallback() {
        @Override
        public void onEntitySelected(@Nullable TurbanPhoto_MotionEntity entity) {
            // A null entity, meaning the selection was cleared, fails the instanceof check and
            // takes the else branch, so the text tools hide whenever nothing is selected.
            if (entity instanceof TurbanPhoto_TextEntity) {
                textEntityEditPanel.setVisibility(View.VISIBLE);
            } else {
                textEntityEditPanel.setVisibility(View.GONE);
            }
        }

        @Override
        public void onEntityDoubleTap(@NonNull TurbanPhoto_MotionEntity entity) {
            // A double tap on any entity calls this, but editing only starts when the selection is
            // a text item, because startTextEntityEditing checks that itself.
            startTextEntityEditing();
        }
    };


    /**
     * The starting size given to every new text layer's font in createTextLayer.
     */
    private static final float DEFAULT_TEXT_SIZE = 0.075F;
    protected View textEntityEditPanel;
    ImageButton color, font;
    private TurbanPhoto_FontProvider fontProvider;

    /**
     * Turns a completed single tap on a RecyclerView row into an onItemClick call carrying the row
     * view and its adapter position. Scrolling keeps working because it never claims the touch
     * stream.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private OnItemClickListener mListener;
        GestureDetector mGestureDetector;

        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            mListener = listener;
            // onSingleTapUp returns true, and that is what makes the detector report a finished
            // tap. Other gestures reach the listener's default handlers, which return false.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        /**
         * Left empty; nothing is tracked, so a request from a child view to stop interception
         * needs no handling.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            // The child under the touch point is found first. Touches in empty space, between or
            // past the rows, give null and are ignored.
            View childView = view.findChildViewUnder(e.getX(), e.getY());

            // The detector returns true essentially on the up event of a single tap, not on the
            // down event or during a drag, so a click fires once per tap and never while
            // scrolling.
            if (childView!= null && mListener!=null && mGestureDetector.onTouchEvent(e)) {
                // The adapter position can be -1 when the row has no bound position yet. The
                // listeners in this class match no branch for that value, so such a tap does
                // nothing.
                mListener.onItemClick(childView, view.getChildAdapterPosition(childView));

            }
            // Returning false keeps the RecyclerView handling the gesture itself, so scrolling and
            // child touch handling continue after a tap has been reported.
            return false;
        }

        /**
         * Stays empty because this listener never intercepts, and RecyclerView only forwards
         * events here after an intercept has returned true.
         */
        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

        }

        /**
         * The callback each grid supplies. The position is the adapter position of the tapped row,
         * which the listeners map to fixed drawables.
         */
        public interface OnItemClickListener {
            public void onItemClick(View view, int position);
        }
    }
}
