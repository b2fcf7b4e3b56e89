/*
 * Shows one page as a ViewGroup of transparent buttons, one per text line of the page, each placed
 * from that line's fractional frame, and passes taps to OnPageListener with the line index and
 * page index. setPage must run before the rest: it stores the page, its bitmap and index, builds
 * the buttons and requests layout, and onMeasure and onLayout then read mPage.lines by child
 * index. animateButton crops the tapped line out of the page bitmap, uses it as that button's
 * background and scales the button around its center, and releaseResources undoes this. onDraw
 * reads the start and end line and page indices from the ReadHelper singleton and outlines those
 * lines in red with a small "start" or "end" tag.
 */
package com.king.reading.myread;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.crashlytics.android.Crashlytics;
import com.king.reading.ddb.Line;
import com.king.reading.ddb.Page;
import com.king.reading.ddb.Rect;

import java.lang.ref.SoftReference;

public class MyPageLayout extends ViewGroup{

    private OnPageListener pageListener;

    private int viewWidth;
    private int viewHeight;

    private BitmapDrawable buttonDrawable;
    private Button selectedButton;

    private Page mPage;
    private Bitmap mBtBitmap;

    /**
     * Set with mPageBitmap in setPage and read by getButtonBitmap as the source bitmap for
     * cropping.
     */
    private SoftReference<Bitmap> mPageRef;
    private SoftReference<Bitmap> buttonBitmapRef;
    /**
     * Sized to the page's line count in setPage and filled by createButtons, so array index, child
     * index and line index are the same number.
     */
    private Button[] lineButtons;
    public Bitmap mPageBitmap;

    /**
     * Written as a side effect of cropLineBitmap and read by animateButton as the target scale, so
     * a crop must come before each animation.
     */
    private float buttonScale;

    private final String TAG = "MyPageLayout";
    /**
     * Returned in click callbacks and compared with ReadHelper's start and end page indices in
     * onDraw.
     */
    private int pageIndex;

    public void getButtonBitmap(int index){
        //如果该Line为空则跳过
        Crashlytics.log("MyPageLayout@getButtonBitmap->index:"+index);
        Crashlytics.log("MyPageLayout@getButtonBitmap->mPage："+(ObjectUtils.isEmpty(mPage) ? "null" : mPage.toString()));

        if (mPage != null && index < mPage.lines.size()){
            StringBuilder sb = new StringBuilder();
            sb.append("MyPageLayout@getButtonBitmap->mBtBitmap："+(ObjectUtils.isEmpty(mBtBitmap) ? "null" : mBtBitmap.toString()));

            Crashlytics.log(sb.toString());

            //切割Page原图
            mBtBitmap = cropLineBitmap(mPageRef.get(),mPage.lines.get(index));
            buttonBitmapRef = new SoftReference<>(mBtBitmap);
        }
    }

    /**
     * Frame values are strings holding fractions of the page size, so they are parsed and
     * multiplied by the bitmap size to get pixels. The origin is clamped at 0 and the size is
     * trimmed at the page edge. The result has rounded corners, and buttonScale is set along the
     * way.
     */
    private Bitmap cropLineBitmap(Bitmap bitmap, Line line){
        int pageWidth = bitmap.getWidth();
        int pageHeight = bitmap.getHeight();

        int width = (int) (Float.parseFloat(line.frame.size.width)*pageWidth);
        int height = (int) (Float.parseFloat(line.frame.size.height)*pageHeight);
        int x = (int) (Float.parseFloat(line.frame.origin.x)*pageWidth);
        x = x < 0 ? 0 : x;

        int y = (int) (Float.parseFloat(line.frame.origin.y)*pageHeight);
        y = y < 0 ? 0 : y;


        // A 1.5 scale about the center spreads a quarter of the width past each side. If the right
        // edge would pass the page, the scale is cut to where it just reaches it: pageWidth 1000,
        // x 700, width 250 gives 700+312.5 > 1000, so (2000-1400-250)/250 = 1.4. On the left, x 20
        // and width 200 gives (40+200)/200 = 1.2.
        float wPerHeight = 1.5f;
        float hPerWidth = 1.5f;
        if (x + width * 1.25 > pageWidth){
            wPerHeight = (float) (2*pageWidth - 2*x - width) / width;
        }

        if (x - width * 0.25 < 0){
            hPerWidth = (float) (2*x + width) / width;
        }

        // Same limits on the vertical axis, using y, height and pageHeight.
        float wPerHeight2 = 1.5f;
        float hPerWidth2  = 1.5f;
        if (y + height*1.25 > pageHeight){
            wPerHeight2 = (float) (2*pageHeight - 2*y - height) / height;
        }

        if (y - height*.25 < 0){
            hPerWidth2 = (float) (2*y + height) / height;
        }

        //取宽高的激进值
        wPerHeight = wPerHeight > wPerHeight2 ? wPerHeight2 : wPerHeight;
        hPerWidth = hPerWidth > hPerWidth2 ? hPerWidth2 : hPerWidth;

        //选择
        buttonScale = wPerHeight > hPerWidth ? hPerWidth : wPerHeight;

        // The trimmed width and height keep createBitmap inside the source bitmap. The corner
        // radius of 14 is in bitmap pixels.
        return ImageUtils.toRoundCorner(Bitmap.createBitmap(bitmap,x, y,x+width > pageWidth ? (pageWidth - x) : width,y+height > pageHeight ? (pageHeight - y) : height, null, false),14,false);

    }

    public void rebuildButtons(){
        createButtons();
    }

    /**
     * Removes all children first, so repeated calls don't stack buttons. It leaves no children
     * when lineButtons is null or empty.
     */
    private void createButtons(){
        Log.i(TAG, "initialize: "+getChildCount());
        removeAllViews();
        if (ObjectUtils.isEmpty((Object) lineButtons)){
            return;
        }
        for (int i = 0 ; i < lineButtons.length; i++){
            lineButtons[i] = new Button(getContext());
            // The anonymous listener can only capture an effectively final copy of the loop index.
            final int finalI = i;
            lineButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pageListener != null){
                        pageListener.onLineClick(finalI,pageIndex);
                    }
                }
            });
            // Transparent so the page shows through until animateButton gives the button a cropped
            // background.
            lineButtons[i].setBackgroundColor(Color.TRANSPARENT);
            addView(lineButtons[i]);
        }
    }

    /**
     * The crop runs first, which also sets buttonScale. The method returns early when no cropped
     * bitmap is held or the index has no button.
     */
    public void animateButton(int lineIndex){
        getButtonBitmap(lineIndex);
        if (buttonBitmapRef == null || buttonBitmapRef.get() == null){
            return;
        }

        buttonDrawable = new BitmapDrawable(buttonBitmapRef.get());

        if (lineIndex >= lineButtons.length){
            return;
        }

        selectedButton = lineButtons[lineIndex];
        selectedButton.setBackgroundDrawable(buttonDrawable);

        /**
         * buttonScale 是Rect.size.width 与 Rect.size.height.得出我们所需要的方法,目标的Scale
         */
        ScaleAnimation animation = new ScaleAnimation(1,buttonScale,1,buttonScale, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        selectedButton.setAnimation(animation);
        animation.startNow();
    }

    public void recycle2(){
        releaseResources();
    }

    /**
     * Recycles the cropped line bitmap if one is held, then stops the selected button's animation
     * and sets its background back to transparent.
     */
    private void releaseResources(){
        if (buttonBitmapRef != null && buttonBitmapRef.get() != null && !buttonBitmapRef.get().isRecycled()){
            buttonBitmapRef.get().recycle();
            mBtBitmap = null;
        }

        System.gc();

        if (selectedButton != null){
            selectedButton.clearAnimation();
            selectedButton.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setOnPageListener(OnPageListener listener){
        this.pageListener = listener;
    }

    public void setPage(Page page,Bitmap bitmap,int pageIndex){
        // Nothing changes unless ObjectUtils.isNotEmpty(page) holds.
        if (ObjectUtils.isNotEmpty(page)){
            this.mPage = page;
            this.mPageBitmap = bitmap;
            this.pageIndex = pageIndex;

            // One slot per line. createButtons fills it, and requestLayout then has measure and
            // layout place the new children.
            lineButtons = new Button[mPage.lines.size()];
            mPageRef = new SoftReference<>(mPageBitmap);
            createButtons();
            requestLayout();
        }
    }

    private ReadHelper getReadHelper(){
        return ReadHelper.getInstance();
    }

    public MyPageLayout(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default, and the highlight boxes are drawn there.
        setWillNotDraw(false);
        setOnClickListener(null);
    }

    public MyPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setOnClickListener(null);
    }

    /**
     * Takes the spec sizes as its own size whatever the spec mode. Child i gets line i's
     * fractional size times the view size, for example width "0.5" in a 1080-wide view gives 540.
     * Children exist only after setPage, so mPage is set whenever the loop runs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();

        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(this.viewWidth,this.viewHeight);

        Line currentLine;
        View child;
        int childWidth,childHeight,i;
        i = 0;
        for ( ; i < count ; i++){
            child = getChildAt(i);
            currentLine = mPage.lines.get(i);
            childWidth = (int) (Float.parseFloat(currentLine.frame.size.width) * this.viewWidth);
            childHeight = (int) (Float.parseFloat(currentLine.frame.size.height) * this.viewHeight);

            // measureChild builds the child's measure specs from its LayoutParams, so these must
            // be set first.
            child.setLayoutParams(new LayoutParams(childWidth,childHeight));
            measureChild(child,widthMeasureSpec,heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();

        Line currentLine;
        View child;
        int childWidth,childHeight,left,top,i;
        i = 0;
        for ( ; i < count ; i++){
            child = getChildAt(i);
            currentLine = mPage.lines.get(i);
            left = (int) (Float.parseFloat(currentLine.frame.origin.x) * this.viewWidth);
            top = (int) (Float.parseFloat(currentLine.frame.origin.y) * this.viewHeight);
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();

            //left,top,w+l,h+t
            child.layout(left,top,left+childWidth,top+childHeight);
        }
    }

    private float borderLeft;
    private float borderTop;
    private float borderRight;
    private float borderBottom;

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.mPage == null){
            return;
        }

        // Nothing to draw when neither a start line nor an end line is set.
        if (getReadHelper().startLineIndex == -1 && getReadHelper().endLineIndex == -1){
            return;
        }

        Paint p = new Paint();
        p.setColor(Color.RED);
        p.setStrokeWidth(3);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.SQUARE);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setAntiAlias(true);
        p.setDither(true);

        //measure front
        if (getReadHelper().startLineIndex != -1 && getReadHelper().startPageIndex == pageIndex){
            setBorderLine(getReadHelper().startLineIndex);

            RectF rect = new RectF(borderLeft,borderTop,borderRight,borderBottom);
            // The start tag is a 111 by 49 box sitting on top of the line box, flush with its
            // right edge. The text starts 25 right of and 30 below the tag's corner.
            float tagLeft = borderRight - 111;
            float tagTop = borderTop - 49;
            float tagRight = borderRight;
            float tagBottom = borderTop;

            RectF fb = new RectF(tagLeft,tagTop,tagRight,tagBottom);

            canvas.drawRoundRect(rect,15f,15f,p);
            canvas.drawRoundRect(fb,15f,15f,getPaint());

            //draw text
            canvas.drawText("start", tagLeft + 25, tagTop + 30,getTextPaint());
        }

        //measure end
        if (getReadHelper().endLineIndex != -1 && getReadHelper().endPageIndex == pageIndex){
            setBorderLine(getReadHelper().endLineIndex);
            RectF rectEnd = new RectF(borderLeft,borderTop,borderRight,borderBottom);
            float tagLeft = borderRight - 111;
            // The end tag hangs below the line box instead, flush with its right edge.
            float tagTop = borderBottom;
            float tagRight = borderRight;
            float tagBottom = borderBottom + 49;

            RectF eb = new RectF(tagLeft,tagTop,tagRight,tagBottom);

            canvas.drawRoundRect(rectEnd,15f,15f,p);
            canvas.drawRoundRect(eb,15f,15f,getPaint());

            //draw text
            canvas.drawText("end",tagLeft + 25,tagTop + 30,getTextPaint());
        }
    }

    private Paint getPaint(){
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setAntiAlias(true);
        paint.setDither(true);

        return paint;
    }

    private Paint getTextPaint(){
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(25);

        return paint;
    }

    public Page getPage(){
        return mPage;
    }

    /**
     * Stores the line's frame in view pixels in the four border fields, which onDraw reads right
     * after. For example, origin.x "0.1" in a 1000-wide view gives borderLeft 100.
     */
    private void setBorderLine(int index){
        Rect rect = mPage.lines.get(index).frame;
        borderLeft = Float.parseFloat(rect.origin.x)*viewWidth;
        borderTop = Float.parseFloat(rect.origin.y)*viewHeight;
        borderRight = borderLeft + Float.parseFloat(rect.size.getWidth())*viewWidth;
        borderBottom = borderTop + Float.parseFloat(rect.size.getHeight())*viewHeight;
    }

    public interface OnPageListener{
        /**
         * 点击某个line
         * @param lineIndex line的索引
         * @param pageIndex 当前页数
         */
        void onLineClick(int lineIndex,int pageIndex);
    }

    private int selectStartIndex = -1;
    private int selectEndIndex = -1;

    /**
     * Calling invalidate makes the view run onDraw again.
     */
    public void setSelectStartIndex(int selectStartIndex) {
        this.selectStartIndex = selectStartIndex;
        invalidate();
    }

    public void setSelectEndIndex(int selectEndIndex) {
        this.selectEndIndex = selectEndIndex;
        invalidate();
    }
}
