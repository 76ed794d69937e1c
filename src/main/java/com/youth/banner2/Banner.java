package com.youth.banner2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner2.adapter.BannerAdapter;
import com.youth.banner2.config.IndicatorConfig;
import com.youth.banner2.indicator.Indicator;
import com.youth.banner2.listener.OnBannerListener;
import com.youth.banner2.util.BannerLifecycleObserver;
import com.youth.banner2.util.BannerLifecycleObserverAdapter;
import com.youth.banner2.util.ScrollSpeedManger;

/**
 * A carousel on a ViewPager2 whose pages come from a BannerAdapter. With more than one page it
 * loops without end and, unless isAutoLoop(false), moves on by itself every 3 s, each move taking
 * getScrollTime() ms; a finger on it or its owner's stop holds the loop. An Indicator can be laid
 * over the pages at the bottom left, centre or right.
 */
public class Banner<T, BA extends BannerAdapter<T, ?>> extends FrameLayout implements BannerLifecycleObserver {

    private static final long LOOP_TIME = 3000;
    private static final int SCROLL_TIME = 800;

    private final ViewPager2 mViewPager2;
    private BA mAdapter;
    private Indicator mIndicator;
    private OnBannerListener<T> mOnBannerListener;
    private boolean mIsAutoLoop = true;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            if (!mIsAutoLoop || mAdapter == null || mAdapter.getRealCount() <= 1) {
                return;
            }
            int next = mViewPager2.getCurrentItem() + 1;
            if (next >= mAdapter.getItemCount()) {
                // Still on the copy of the first page: go to the real one first.
                mViewPager2.setCurrentItem(1, false);
                next = 2;
            }
            mViewPager2.setCurrentItem(next);
            postDelayed(this, LOOP_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager2 = new ViewPager2(context);
        mViewPager2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null && mAdapter != null) {
                    mIndicator.onPageSelected(mAdapter.getRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Leaves a copy page for the real one it stands for, without animation.
                if (mAdapter == null || mAdapter.getRealCount() <= 1 || state == ViewPager2.SCROLL_STATE_SETTLING) {
                    return;
                }
                int current = mViewPager2.getCurrentItem();
                if (current == 0) {
                    mViewPager2.setCurrentItem(mAdapter.getRealCount(), false);
                } else if (current == mAdapter.getRealCount() + 1) {
                    mViewPager2.setCurrentItem(1, false);
                }
            }
        });
        addView(mViewPager2);
        ScrollSpeedManger.applyScrollSpeed(this);
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        mAdapter = adapter;
        mAdapter.setOnBannerListener(mOnBannerListener);
        mViewPager2.setAdapter(adapter);
        mViewPager2.setCurrentItem(adapter.getRealCount() > 1 ? 1 : 0, false);
        if (mIndicator != null) {
            mIndicator.onPageChanged(adapter.getRealCount(), 0);
        }
        return this;
    }

    /** Starts and stops the loop with owner's start and stop. */
    public Banner<T, BA> addBannerLifecycleObserver(LifecycleOwner owner) {
        if (owner != null) {
            owner.getLifecycle().addObserver(new BannerLifecycleObserverAdapter(owner, this));
        }
        return this;
    }

    public Banner<T, BA> setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnBannerListener(listener);
        }
        return this;
    }

    /** Lays indicator over the pages, in place of any earlier one. */
    public Banner<T, BA> setIndicator(Indicator indicator) {
        if (mIndicator != null) {
            removeView(mIndicator.getIndicatorView());
        }
        mIndicator = indicator;
        addView(indicator.getIndicatorView());
        layoutIndicator();
        if (mAdapter != null) {
            indicator.onPageChanged(mAdapter.getRealCount(), mAdapter.getRealPosition(mViewPager2.getCurrentItem()));
        }
        return this;
    }

    /** IndicatorConfig.Direction.LEFT, CENTER or RIGHT; applies to the indicator already set. */
    public Banner<T, BA> setIndicatorGravity(int gravity) {
        if (mIndicator != null) {
            mIndicator.getIndicatorConfig().setGravity(gravity);
            layoutIndicator();
        }
        return this;
    }

    /** Margins around the indicator already set, in pixels. */
    public Banner<T, BA> setIndicatorMargins(IndicatorConfig.Margins margins) {
        if (mIndicator != null) {
            mIndicator.getIndicatorConfig().setMargins(margins);
            layoutIndicator();
        }
        return this;
    }

    /** Whether the pages move on by themselves; false also stops a loop already running. */
    public Banner<T, BA> isAutoLoop(boolean autoLoop) {
        mIsAutoLoop = autoLoop;
        if (!autoLoop) {
            stop();
        }
        return this;
    }

    /** How long one page move takes, in ms. */
    public int getScrollTime() {
        return SCROLL_TIME;
    }

    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }

    /** (Re)starts the loop, when it is on. */
    public Banner<T, BA> start() {
        stop();
        if (mIsAutoLoop) {
            postDelayed(mLoopTask, LOOP_TIME);
        }
        return this;
    }

    public Banner<T, BA> stop() {
        removeCallbacks(mLoopTask);
        return this;
    }

    private void layoutIndicator() {
        IndicatorConfig config = mIndicator.getIndicatorConfig();
        int horizontal;
        if (config.getGravity() == IndicatorConfig.Direction.LEFT) {
            horizontal = Gravity.START;
        } else if (config.getGravity() == IndicatorConfig.Direction.RIGHT) {
            horizontal = Gravity.END;
        } else {
            horizontal = Gravity.CENTER_HORIZONTAL;
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | horizontal);
        IndicatorConfig.Margins margins = config.getMargins();
        params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        View view = mIndicator.getIndicatorView();
        view.setLayoutParams(params);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIsAutoLoop) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stop();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                start();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        start();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        stop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stop();
    }
}
