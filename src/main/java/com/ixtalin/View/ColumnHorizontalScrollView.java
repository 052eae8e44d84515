/*
 * Horizontal scroller that shows or hides left and right arrow images to hint that more content
 * lies off either side. setViews must be called before any scroll or updateArrows call, since both
 * read the stored activity. onScrollChanged first reruns updateArrows, which measures the view and
 * checks its position in the parent. It then applies its own offset-based rules when every view it
 * reads is set. Both methods return early once the activity is finishing.
 */
package com.ixtalin.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * 横向滚动的ScrollView
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {
   private Activity activity;
   private View contentView;
   private View leftView;
   private View rightView;
   private ImageView leftArrow;
   private ImageView rightArrow;
   /**
    * Width in pixels that the caller treats as the visible strip; it stays 0 until setViews.
    */
   private int visibleWidth = 0;
   
   public ColumnHorizontalScrollView(Context context) {
      super(context);
   }
   
   public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
   
   public ColumnHorizontalScrollView(Context context, AttributeSet attrs,
         int defStyle) {
      super(context, attrs, defStyle);
   }

   @Override
   protected void onScrollChanged(int l, int t, int oldl, int oldt) {
      super.onScrollChanged(l, t, oldl, oldt);
      // This runs before the finishing check below, so updateArrows checks finishing itself.
      updateArrows();
      if (activity.isFinishing()) 
      {
          return;
      }
      if(contentView!=null&&leftArrow!=null&&rightArrow!=null&&leftView!=null&&rightView!=null){
    	   // Content no wider than the visible strip hides both arrows, but the branches below
    	   // still run and may show one again.
    	   if (contentView.getWidth() <= visibleWidth) 
		   {
	          leftArrow.setVisibility(View.GONE);
	          rightArrow.setVisibility(View.GONE);
		   }
    	      
		   // At scroll offset 0 the left edge has been reached, so only the right arrow shows.
		   if (l == 0) 
		   {
		       leftArrow.setVisibility(View.GONE);
		       rightArrow.setVisibility(View.VISIBLE);
		    } 
		    else if (contentView.getWidth() - l + leftView.getWidth() + rightView.getLeft() == visibleWidth) 
		    {
		       // Only the left arrow shows when content width − l + leftView width + rightView's
		       // left equals visibleWidth exactly, e.g. 1000 − 600 + 40 + 40 = 480 with
		       // visibleWidth 480.
		       leftArrow.setVisibility(View.VISIBLE);
		       rightArrow.setVisibility(View.GONE);
		    } 
		    else 
		    {
		       // Any other offset shows the left arrow and leaves the right one as it was.
		       leftArrow.setVisibility(View.VISIBLE);
		    }
      }
   }
   
   public void setViews(Activity activity,int visibleWidth,View contentView,ImageView leftArrow,ImageView rightArrow,View leftView)
   {
	   this.activity=activity;
	   this.visibleWidth=visibleWidth;
	   this.contentView=contentView;
	   this.leftView=leftView;
	   this.leftArrow=leftArrow;
	   this.rightArrow=rightArrow;
   }

   /**
    * 对外公开刷新箭头状体的方法
    */
   public void updateArrows() 
   {
	  if (activity.isFinishing()) 
      {
          return;
      }
	  if(contentView==null){
		  return;
	  }
	  // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredWidth reports the width the view
	  // wants, not one bounded by its parent.
	  measure(0, 0);
      // A measured width no larger than visibleWidth hides both arrows, though the checks below
      // then set them again.
      if (visibleWidth >= this.getMeasuredWidth()) 
      {
    	  leftArrow.setVisibility(View.GONE);
     	  rightArrow.setVisibility(View.GONE);
      }
      // These tests use the view's own left and right edges in its parent, not the scroll offset;
      // a left edge of 0 shows only the right arrow.
      if(this.getLeft()==0)
      {
    	  leftArrow.setVisibility(View.GONE);
     	  rightArrow.setVisibility(View.VISIBLE);   
      }
      else if(this.getRight()==(this.getMeasuredWidth()-visibleWidth))
    	 {
    	  // Only the left arrow shows when the right edge equals measured width minus
    	  // visibleWidth, e.g. 1200 − 720 = 480.
    	  leftArrow.setVisibility(View.VISIBLE);
     	  rightArrow.setVisibility(View.GONE);    	  
    	 }
      else
      {
    	  // Any other position shows both arrows.
    	  leftArrow.setVisibility(View.VISIBLE);
     	  rightArrow.setVisibility(View.VISIBLE);      
      }
   }

}
