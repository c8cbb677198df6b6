/*
 * Runs the game's drawing loop on a SurfaceHolder. Each pass locks a canvas, scrolls the world by
 * the boss's horizontal speed, and draws four layers of animated objects: background strips,
 * general effects, the boss and obstacles, then the HUD and, after the final landing, the
 * game-over panel. Objects are queued through four add methods into buffer lists under a lock on
 * this object, and each layer merges its buffer into its live list before iterating, so code that
 * runs during iteration can add objects without disturbing the iterator. A round runs from the
 * swinging gauge and the kick, through the boss's gravity flight, bounces and obstacle hits, to a
 * landing that sets isGameOver and posts a message to the Handler. Money is recomputed from the
 * scroll distance on every pass; restart rebuilds the scene, while gamepause clears it and
 * recycles bitmaps.
 */
package com.GalvaNor;

import static com.GalvaNor.GameUtil.beishu;
import static com.GalvaNor.GameUtil.h;
import static com.GalvaNor.GameUtil.w;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implements Runnable so a thread can execute run, which keeps drawing until stopDrawing clears
 * running.
 */
public class DrawRunning implements Runnable{
	/**
	 * Frame arrays for the animated objects. prepareImage loads most of them only while they are
	 * null, so later calls reuse the loaded frames; gamepause sets them back to null so that they
	 * are loaded again.
	 */
	public  Bitmap[] mainBg_under,mainBg_top,cloud,trees,canyi,car,jinggai,xiaofangshuan,plane,pow;
	public  Bitmap[] house1,house2,house3,house4,house5,house6,house7,house8;//背景图
	
	/**
	 * commis frames are used by the idle type 11 object and commis_fight frames by the type 12
	 * kick that replaces it.
	 */
	public  Bitmap[] commis,commis_fight;
	/**
	 * Boss frame sets, one per boss object type: bosss_abuse for type 1, bossfly3 for the kicked
	 * type 3, bossfly1 for bounces (type 2), bossfly2 for type 201, boss_down_left1 for type 99
	 * and boss_down_left_2 for the final type 100.
	 */
	public  Bitmap[] bosss_abuse,bossstand,bossfly1,bossfly2,bossfly3,boss_down_left1,boss_down_left_2;
	public  Bitmap[] dimianLieKai;
	/**
	 * Obstacle frames, with the frames shown after the boss hits them; dog_kick, employee_kick,
	 * demonstrators_kick and jingai_kick are queued from drawBossAnimation and drawBasicAnimation.
	 */
	public  Bitmap[] dog,dog_kick,employee,employee_kick,demonstrators,demonstrators_kick,jingai_kick;
	/**
	 * Gauge parts: zhiZhenBeiJing is the dial, zhiZhenAnNiu is drawn 70*beishu below its centre,
	 * and zhiZhen is the needle rotated by the gauge's degree.
	 */
	public  Bitmap[] zhiZhen,zhiZhenAnNiu,zhiZhenBeiJing;
	public  Bitmap[] dadou;
	/**
	 * Single bitmaps for the HUD, the game-over panel, the button-mash bar and the distance bar; a
	 * few of them are reloaded on every prepareImage call and the rest sit behind null checks.
	 */
	public Bitmap bar_bgBitmap, bar_Bitmap,press_Bitmap,money_icon,game_top_banner,gameOverBg,btn_menu,btn_retry,office_bg,jindu_bg,bosshead,bosshouse;
	/**
	 * offSet_X is the world scroll: every object that scrolls is drawn at its x minus offSet_X.
	 * offSet_Y follows the boss vertically and is subtracted from y for the background, the
	 * obstacles and the boss.
	 */
	public float offSet_X=0,offSet_Y=0;
	/**
	 * Copied from the live boss object's speed_x each frame in drawBossAnimation and added, times
	 * beishu, to offSet_X in doDraw; with several live boss objects the last one in the list wins.
	 */
	public float boss_Speed=0;
	/**
	 * Chosen by biaoType in prepareImage and restart and handed to the type 3 boss object created
	 * by the kick.
	 */
	public float kickboss_Speed=0;
	/**
	 * Latest gauge needle angle. The kick launches the boss at -45+OffsetDegree/2, so a needle at
	 * 40 gives -25 and one at -20 gives -55.
	 */
	public float OffsetDegree=0;
	public float zhongLiZhi=8;//重力改变speed的系数  这里是0.1秒
	/**
	 * Money held at the start of the round; doDraw sets Setting.money to this plus the distance
	 * earned since.
	 */
	public int begin_money=0;
	/**
	 * A tap counts only when both values are nonzero; the button-mash round consumes it by
	 * counting one press and zeroing both.
	 */
	public float touch_x=0,touch_y=0;
	/**
	 * Counts recycled type 0 background strips; every fifth recycle also queues a random obstacle.
	 */
	int hasAddNumber=0;
    /**
     * Passed to every nextFrame call in all four layers.
     */
    public boolean isGameRun=true;
    /**
     * While true the gauge swings and the idle commis waits; once false the gauge freezes into a
     * type 3 object, commis starts the type 12 kick, and when the kick ends isBossToFly is raised.
     */
    public boolean  isRedayToBeat=true;
    /**
     * Set when the type 12 kick animation ends while isRedayToBeat is false; the standing type 1
     * boss then plays the kick sound and launches as a type 3 object.
     */
    public boolean isBossToFly=false;
    /**
     * Once set, the scroll stops, the game-over panel is drawn and the landing branch for type 99
     * cannot fire again; restart clears it.
     */
    public boolean  isGameOver=false;
    /**
     * True while a button-mash round runs after the boss hits a type 7, 8 or 3 obstacle. It
     * freezes the scroll, the boss physics, the ground damping and the vertical follow, and is
     * cleared when the follow-up 202, 203 or 204 animation ends and the boss is relaunched.
     */
    public boolean  isSecondBeat=false;
    private SurfaceHolder surfaceHolder;
    private Handler mHandler;
    private Context gameContext;
    private Typeface mFace;
    Paint paint_white_money;
    /**
     * Each layer has a live list, iterated only by its draw method on the drawing thread, and a
     * buffer list that the add methods fill under the lock on this object.
     */
    private  List<AnimationDraw> animationDraws,buffers;
    private  List<HouseAnimationDraw> houseAnimationDraws,houseBuffers;
    private  List<BossAnimationDraw> bossAnimationDraws,bossBuffers;
    private  List<ZhangAiAnimationDraw> zhangAiAnimationDraws,zhangAiBuffers;
    public  SoundPool soundPool;//声音池 
    public  HashMap<Integer, Integer> soundPoolMap;//音源管理  
    Paint paint_white_tile,paint_white_detile;
    int streamVolume;//音量  
    public boolean running;
    /**
     * Maps a local key to the id that SoundPool.load returned. Only keys 1 to 3 are loaded in the
     * constructor; any other key gives a null lookup whose unboxing throws. Both channels use the
     * volume read once in the constructor, and a uLoop of 0 plays the sound once.
     */
    public void play(int sound, int uLoop) {
        soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop,1.0f);
}
	/**
	 * The lists must exist before prepareImage runs, because prepareImage queues the starting
	 * scene through the add methods into the buffers. begin_money is read only after that, and
	 * running is set last.
	 */
	public DrawRunning(SurfaceHolder sholder, Handler handler, Context gContext) {
		surfaceHolder= sholder;
		mHandler=handler;
		gameContext=gContext;		
		// This typeface is used only by paint_white_money, for the money count in the banner.
		mFace = Typeface.createFromAsset(gameContext.getAssets(), "fonts/SF_Fortune_Wheel.ttf");
		
		// The money text gets a black shadow offset by 3,3 pixels with a blur radius of 5, so it
		// stays readable over the banner.
		paint_white_money = new Paint(); 
		paint_white_money.setColor(Color.WHITE);
		paint_white_money.setAntiAlias(true);
		paint_white_money.setTextSize(30*beishu);  
		paint_white_money.setTypeface(mFace);
		paint_white_money.setShadowLayer(5, 3, 3, Color.BLACK);
		
		animationDraws = new ArrayList<AnimationDraw>();  
        buffers = new ArrayList<AnimationDraw>();  
        houseAnimationDraws = new ArrayList<HouseAnimationDraw>();  
        houseBuffers = new ArrayList<HouseAnimationDraw>();  
        bossAnimationDraws = new ArrayList<BossAnimationDraw>();  
        bossBuffers = new ArrayList<BossAnimationDraw>();  
        zhangAiAnimationDraws = new ArrayList<ZhangAiAnimationDraw>();  
        zhangAiBuffers = new ArrayList<ZhangAiAnimationDraw>();  
        //初始化音源，第一个参数，代表能够管理的声音最大数目，第二个参数，代表声音的类型，一般为STREAM_MUSIC,第三个参数代表声音的品质  
        soundPool = new SoundPool(100,AudioManager.STREAM_MUSIC,100);  
        //初始化Map
        soundPoolMap = new HashMap<Integer, Integer>();  
        // Left-aligned bold white paints sized 18*beishu and 10*beishu; paint_white_tile draws the
        // money and distance lines on the game-over panel.
        paint_white_tile= new Paint();
		paint_white_tile.setColor(Color.WHITE);
		paint_white_tile.setTextSize(18*beishu);
		paint_white_tile.setTypeface(Typeface.DEFAULT_BOLD);
		paint_white_tile.setTextAlign(Align.LEFT);
		
		paint_white_detile= new Paint();
		paint_white_detile.setColor(Color.WHITE);
		paint_white_detile.setTextSize(10*beishu);
		paint_white_detile.setTypeface(Typeface.DEFAULT_BOLD);
		paint_white_detile.setTextAlign(Align.LEFT);
        AudioManager mgr = (AudioManager)gContext.getSystemService(Context.AUDIO_SERVICE);  
        // The music stream volume is read once here, so a volume change made later does not reach
        // play.
        streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);  
        //将声音文件加载SoundPool中，第一参数是上下文，第二个是声音文件引用路径，第三个1,代表声音的优先级
        soundPoolMap.put(1, soundPool.load(gameContext, R.raw.kickboss, 1));
        soundPoolMap.put(2, soundPool.load(gameContext, R.raw.boss_layground, 1));
        soundPoolMap.put(3, soundPool.load(gameContext, R.raw.boss_dead, 1));
        // Runs before prepareImage, which reads Setting.icon1_para to pick the gauge.
        GameUtil.getGameState(gameContext);
		prepareImage(gameContext);
		begin_money=Setting.money;
		isGameRun=true;
		running=true;
	}	
	@Override
	public void run() {
		while (running) {  
        	
            Canvas c = null;  
            synchronized (surfaceHolder) {  
                try {
                	
                    c = surfaceHolder.lockCanvas(null);  
                    if(c!=null){
                    // A new filter is set on every locked canvas so that all bitmaps, including
                    // the rotated needle and boss, are drawn with anti-aliasing and bitmap
                    // filtering.
                    c.setDrawFilter(new PaintFlagsDrawFilter(0,  
                    Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));

                    doDraw(c);
                    }
                    } finally {  
                        if (c != null) {  
                            surfaceHolder.unlockCanvasAndPost(c);  
                        }  
                       }  
                  	            
            }  
		}		
		
	}
	/**
	 * Layers are drawn back to front: background strips, the office picture, general effects, the
	 * boss, obstacles, then the HUD, so a later call covers an earlier one.
	 */
	private void doDraw(Canvas canvas) {
		// The scroll advances only while neither the game is over nor a button-mash round is
		// running; at a boss speed of 4 and beishu 1.5 it advances 6 per pass.
		if(!isGameOver&&!isSecondBeat){
			offSet_X+=boss_Speed*beishu;
		}		
		drawHouseAnimation(canvas);
		// The office picture sits at world x 0 and slides off to the left as offSet_X grows.
		canvas.drawBitmap(office_bg, 0*beishu-offSet_X, 0*beishu, null);
		drawBasicAnimation(canvas);
		drawBossAnimation(canvas);
		drawZhangAiAnimation(canvas);
		canvas.drawBitmap(game_top_banner, 0*beishu, 0*beishu, null);
		canvas.drawBitmap(money_icon, 5*beishu,5*beishu, null);
		canvas.drawText(""+Setting.money, 60*beishu, 40*beishu, paint_white_money);
		// The distance bar is centred on w/2 and drawn 30*beishu above h; the boss head and the
		// hospital icon sit at its two ends, vertically centred on the same line.
		canvas.drawBitmap(jindu_bg, w/2-(jindu_bg.getWidth()/2), h-30*beishu, null);
		// The boss head moves along the bar by offSet_X/1000, so a scroll of 50000 moves it 50
		// pixels right of the bar's left end; nothing stops it at the right end.
		canvas.drawBitmap(bosshead, w/2-(jindu_bg.getWidth()/2)+offSet_X/1000, h-30*beishu-bosshead.getHeight()/2, null);
		canvas.drawBitmap(bosshouse, w/2+(jindu_bg.getWidth()/2), h-30*beishu-bosshouse.getHeight()/2, null);
		if(isGameOver){
			canvas.drawBitmap(gameOverBg, w/2-gameOverBg.getWidth()/2, h/2-gameOverBg.getHeight()/2, null);
			canvas.drawText( "MONEY $:"+Setting.money,w/2-gameOverBg.getWidth()/2+20*beishu, h/2-30*beishu, paint_white_tile);
			// The distance is offSet_X/100 truncated to an int, so a scroll of 12345 shows 123.
			canvas.drawText( "DISTANCE :"+(int)(offSet_X/100),w/2-gameOverBg.getWidth()/2+20*beishu, h/2, paint_white_tile);
			canvas.drawBitmap(btn_menu, w/2-gameOverBg.getWidth()/2+30*beishu, h/2+30*beishu, null);
			canvas.drawBitmap(btn_retry, w/2-gameOverBg.getWidth()/2+120*beishu, h/2+30*beishu, null);
		}
		// The money earned is offSet_X divided by beishu and by 100, truncated. With beishu 1.5
		// and offSet_X 3000 it adds 20 to begin_money, while the panel above shows a distance of
		// 30 for the same scroll.
		Setting.money=begin_money+(int)(offSet_X/beishu/100);
	}
	/**
	 * Draws the general objects, whose behaviour depends on type: 2 is the swinging gauge, 3 the
	 * frozen gauge, 11 the idle commis, 12 the kick, 102, 103 and 105 the button-mash rounds, 202,
	 * 203 and 204 what follows them, and every other type is simply drawn scrolled.
	 */
	public void drawBasicAnimation(Canvas canvas){
		//添加
		synchronized (this) {  
            if(!buffers.isEmpty()){  
            	animationDraws.addAll(buffers);  
                buffers.clear();  
            }  
        }  
        //1.画出
        if(!animationDraws.isEmpty()){  
            Iterator<AnimationDraw> aniIt = animationDraws.iterator();  
            while (aniIt.hasNext()) {  
            	AnimationDraw ani = aniIt.next();
                // A null frame marks the end of a non-repeating object; depending on its type, its
                // follow-up is queued before it is removed.
                Bitmap bitmap = ani.nextFrame(isGameRun);  
                if (bitmap == null) {  
                	// The end of the kick is the moment the boss is launched, but only once the
                	// player has stopped the gauge.
                	if(ani.type==12){
                		if(!isRedayToBeat){
                			isBossToFly=true;
                		}
                	}
                	else if(ani.type==202){
                		addAnimationDraw(new AnimationDraw(ani.x, ani.y,employee_kick, 2000, false,202));
                		addBossAnimationDraw(new BossAnimationDraw(ani.x-offSet_X, ani.y-100*beishu,bossfly1, 500, true,2,-66,30*beishu,false,0));

                		// Clearing the flag lets the scroll, the boss physics and the vertical
                		// follow run again from the next pass.
                		isSecondBeat=false;
                	}
                	else if(ani.type==203){
                		addAnimationDraw(new AnimationDraw(ani.x, ani.y,demonstrators_kick, 2000, false,203
                				));
                		addBossAnimationDraw(new BossAnimationDraw(ani.x-offSet_X, ani.y-100*beishu,bossfly1, 500, true,2,-66,30*beishu,false,0));

                		isSecondBeat=false;
                	}
                	else if(ani.type==204){
                		addAnimationDraw(new AnimationDraw(ani.x, ani.y,jingai_kick, 1000, false,204
                				));
                		addBossAnimationDraw(new BossAnimationDraw(ani.x-offSet_X, ani.y-100*beishu,bossfly1, 500, true,2,-66,30*beishu,false,0));

                		isSecondBeat=false;
                	}
                	// Every finished object is removed, whichever branch above ran.
                	aniIt.remove();
                }  else {  
                	
                	// The needle moves by everyTimeAdd each frame, and the step's sign flips when
                	// degree is past maxDegree or below minDegree. The check comes before the
                	// step, so the needle can go past the limit once: with a maximum of 20 and a
                	// step of 6, degree goes 18, 24, then flips and returns to 18.
                	if(ani.type==2){
                		canvas.drawBitmap(bitmap, ani.x - bitmap.getWidth() / 2,ani.y- bitmap.getHeight() / 2,null);
                		canvas.drawBitmap(zhiZhenAnNiu[0], ani.x - zhiZhenAnNiu[0].getWidth() / 2,ani.y- zhiZhenAnNiu[0].getHeight() /2+70*beishu,null);
                    	if(ani.degree>ani.maxDegree){
                    		ani.everyTimeAdd=-ani.everyTimeAdd;
                    	}else if(ani.degree<ani.minDegree){
                    		ani.everyTimeAdd=-ani.everyTimeAdd;
                    	}
                    	ani.degree+=ani.everyTimeAdd;
                    	// Stored on every frame so that the value at the moment of the kick
                    	// decides the launch angle.
                    	OffsetDegree=ani.degree;
                    	canvas.save();
                    	// The pivot lies 5*beishu above the needle's bottom end, so the needle
                    	// swings about its base rather than its centre.
                    	canvas.rotate(ani.degree, ani.x, ani.y+zhiZhen[0].getHeight()/2-5*beishu);
                    	canvas.drawBitmap(zhiZhen[0], ani.x - zhiZhen[0].getWidth() / 2,ani.y- zhiZhen[0].getHeight() /2,null);                 	
                    	canvas.restore();
                    	// Once the player stops the gauge, a type 3 copy with the current degree
                    	// replaces it at the same spot. Type 3 applies everyTimeAdd with no bounds
                    	// check, so its needle stands still only if that step is zero.
                    	if(!isRedayToBeat){
                    		addAnimationDraw(new AnimationDraw(400*beishu, 100*beishu,zhiZhenBeiJing, 500, false,3,ani.degree,ani.maxDegree,-ani.minDegree,0));                   	 
                        	ani.isRemove=true;
                    	}
                		
                	}else if(ani.type==3){
                		canvas.drawBitmap(bitmap, ani.x - bitmap.getWidth() / 2,ani.y- bitmap.getHeight() / 2,null);
                		canvas.drawBitmap(zhiZhenAnNiu[0], ani.x - zhiZhenAnNiu[0].getWidth() / 2,ani.y- zhiZhenAnNiu[0].getHeight() /2+70*beishu,null);
                    	ani.degree+=ani.everyTimeAdd;
                    	OffsetDegree=ani.degree;
                    	canvas.save();
                    	canvas.rotate(ani.degree, ani.x, ani.y+zhiZhen[0].getHeight()/2-5*beishu);
                    	canvas.drawBitmap(zhiZhen[0], ani.x - zhiZhen[0].getWidth() / 2,ani.y- zhiZhen[0].getHeight() /2,null);                 	
                    	canvas.restore();
                  
                	
                	}else if(ani.type==11){
                		// The idle commis waits until isRedayToBeat turns false, then is replaced
                		// by a non-repeating commis_fight kick of type 12.
                		canvas.drawBitmap(bitmap, ani.x-offSet_X - bitmap.getWidth() / 2,ani.y- bitmap.getHeight() / 2,null);
                		if(!isRedayToBeat){
                        	addAnimationDraw(new AnimationDraw(50*beishu, 166*beishu,commis_fight, 100, false,12,0,0,0,0));
                        	ani.isRemove=true;
                    	}
                	}else if(ani.type==12){
                		canvas.drawBitmap(bitmap, ani.x-offSet_X - bitmap.getWidth() / 2,ani.y- bitmap.getHeight() / 2,null);
                		// A pow effect is queued on every frame whose step is 6, so the hit flash
                		// starts at that kick frame.
                		if(ani.step==6){
                			addAnimationDraw(new AnimationDraw(100*beishu,136*beishu,pow, 100, false,13,0,0,0,0));
                		}
                	}
                	else if(ani.type==102||ani.type==103||ani.type==105){
                		canvas.drawBitmap(bitmap, ani.x-offSet_X - bitmap.getWidth() / 2,ani.y-offSet_Y- bitmap.getHeight() / 2,null);
                		canvas.drawBitmap(bar_bgBitmap, ani.x+100*beishu-offSet_X - bar_bgBitmap.getWidth() / 2,ani.y- bar_bgBitmap.getHeight() / 2,null);
                		canvas.drawBitmap(bar_Bitmap, ani.x+100*beishu-offSet_X - bar_Bitmap.getWidth() / 2,ani.y+bar_bgBitmap.getHeight()/2-ani.pressTime*10*beishu,null);
                		canvas.drawBitmap(press_Bitmap, ani.x+160*beishu-offSet_X- press_Bitmap.getWidth() / 2,ani.y-press_Bitmap.getHeight()/2,null);
                		// Each tap is counted once, however long the coordinates stayed set.
                		if(touch_x!=0&&touch_y!=0){//当要击打了，显示效果
                			ani.pressTime++;
                			touch_x=0;touch_y=0;
                		}
                		// The round ends after 21 draw counts or on the 11th press, whichever
                		// comes first. Types 102, 103 and 105 then become the kick figures 202,
                		// 203 and 204 plus a pow 50*beishu up and to the right; the end of that
                		// kick relaunches the boss.
                		if(ani.drawTime>20||ani.pressTime>10){//回合结束
                			ani.isRemove=true; 
                 
                			if(ani.type==102){
                            	addAnimationDraw(new AnimationDraw(ani.x, ani.y,employee_kick, 1000, false,202));
                            	addAnimationDraw(new AnimationDraw(ani.x+50*beishu,ani.y-50*beishu, pow,500, false,100,0,0,0,0));
                			}else if(ani.type==103){    
                            	addAnimationDraw(new AnimationDraw(ani.x, ani.y,demonstrators_kick, 1000, false,203));
                            	addAnimationDraw(new AnimationDraw(ani.x+50*beishu,ani.y-50*beishu, pow,500, false,100,0,0,0,0));
                			}else if(ani.type==105){                   					
                            	addAnimationDraw(new AnimationDraw(ani.x, ani.y,jingai_kick, 1000, false,204));
                            	addAnimationDraw(new AnimationDraw(ani.x+50*beishu,ani.y-50*beishu, pow,500, false,100,0,0,0,0));
                			}      
                        }
                    }
                	else{
                		// Scrolled in both directions, so effects such as the ground crack move
                		// with the camera as the boss climbs.
                		canvas.drawBitmap(bitmap, ani.x-offSet_X - bitmap.getWidth() / 2,ani.y-offSet_Y- bitmap.getHeight() / 2,null);
                	}
                	// Objects more than 200*beishu left of the screen edge, after the scroll, are
                	// dropped; a pow at world x 500 goes once offSet_X passes 700 with beishu 1.
                	if(ani.x-offSet_X<-200*beishu) {
                		ani.isRemove = true;
                	}
                	if (ani.isRemove) {  
                        aniIt.remove();  
                    }                   
                } 
            }  
        }
	}
	/**
	 * Draws and moves the boss objects, one of which is normally live at a time: type 1 stands, 3
	 * is the kicked flight, 2 is a bounce, 201 flies off upward, 99 falls down and 100 lies still.
	 * Boss x is in screen coordinates and the world scrolls instead, so comparisons with obstacles
	 * add offSet_X back.
	 */
	public void drawBossAnimation(Canvas canvas){
		//添加
		synchronized (this) {  
            if(!bossBuffers.isEmpty()){  
            	bossAnimationDraws.addAll(bossBuffers);  
                bossBuffers.clear();  
            }  
        }  
        //1.画出
        if(!bossAnimationDraws.isEmpty()){  
            Iterator<BossAnimationDraw> aniIt = bossAnimationDraws.iterator();  
            while (aniIt.hasNext()) {  
            	BossAnimationDraw ani = aniIt.next();
                Bitmap bitmap = ani.nextFrame(isGameRun);  
                if (bitmap == null) {  
                	// The end of the non-repeating type 99 fall finishes the round: the fall sound
                	// plays, a lying type 100 boss replaces it, isGameOver is set and setState(1)
                	// posts the end message. The isGameOver check stops this from running twice.
                	if(ani.type==99&&!isGameOver){
                		Log.e("bossDown", "bossDown");
                		play(3, 0);
                		addBossAnimationDraw(new BossAnimationDraw(ani.x, ani.y,boss_down_left_2, 500, true,100,0,0,true,ani.rotaDegree));
                		isGameOver=true;
                		setState(1, "1");
                	}
                	aniIt.remove();
                }  else {         		
                	// The boss's horizontal speed drives the scroll in doDraw, so a boss with
                	// speed_x 0 stops the world.
                	boss_Speed=ani.speed_x;
                // While the boss is between -160*beishu and 160*beishu, the camera keeps it at
                // 160*beishu on screen: a boss at y -100*beishu gives offSet_Y -260*beishu and is
                // drawn at 160*beishu. Outside that band, offSet_Y keeps its last value and the
                // boss moves on screen.
                if(ani.y<160*beishu&&ani.y>-160*beishu&&!isSecondBeat){
                	 offSet_Y=ani.y-160*beishu;
                	
                	}
                // Flying above -360*beishu turns any boss into a type 201 object with the same
                // degree and total_speed; the type check keeps a 201 from replacing itself every
                // frame.
                if(ani.y<-360*beishu&&ani.type!=201){//飞出上方后改为天使飞去
                	ani.isRemove=true;
                	addBossAnimationDraw(new BossAnimationDraw(ani.x, ani.y,bossfly2, 50, true,201,ani.degree,ani.total_speed,false,0));
                }
                // The standing boss is drawn unrotated until isBossToFly is set, then replaced
                // 100*beishu to the right by a type 3 flight whose angle comes from the gauge and
                // whose speed is kickboss_Speed.
                if(ani.type==1){
                	canvas.drawBitmap(bitmap, ani.x-bitmap.getWidth()/2,ani.y-bitmap.getHeight()/2-offSet_Y,null);
                	if(isBossToFly){
                		play(1, 0);
                		ani.isRemove=true;
                		Log.e("kickAngel", "=="+((OffsetDegree/2)-45));
                    	addBossAnimationDraw(new BossAnimationDraw(ani.x+100*beishu, ani.y,bossfly3, 50, true,3,-45+OffsetDegree/2,kickboss_Speed,false,0));
                	}
                } 
                else{//boss向前飞
                	if(!ani.isNomove){
                	if(!isSecondBeat){
                	// The flight follows y = start_Y + speed_y*t + 4*t*t with t in tenths of a
                	// second since jumpTime. With speed_y -60 and 500 ms elapsed, t is 5, y is
                	// start_Y-200 and nowSpeedY is -20, so the boss is still rising.
                	float time=(float)((System.currentTimeMillis()-ani.jumpTime)*0.01);	//这里是0.1秒                
                	ani.y=(float) (ani.start_Y+ani.speed_y*time+(0.5*zhongLiZhi*(time*time)));
                    ani.nowSpeedY=ani.speed_y+zhongLiZhi*time;
                	// Bounces and falls spin 6 degrees per frame; the kicked flight and type 201
                	// keep their angle.
                	if(ani.type!=3&&ani.type!=201)  ani.rotaDegree+=6;
                	}
                    canvas.save();
        			// The rotation is centred on the boss's position on screen, so it spins in
        			// place.
        			canvas.rotate(ani.rotaDegree, ani.x, ani.y-offSet_Y);
        			canvas.drawBitmap(bitmap, ani.x-bitmap.getWidth()/2,ani.y-bitmap.getHeight()/2-offSet_Y,null);
    				canvas.restore();
                		}else{
                		canvas.drawBitmap(bitmap, ani.x-bitmap.getWidth()/2,ani.y-bitmap.getHeight()/2-offSet_Y,null);
                    	}
                	// A moving boss whose y passes 260*beishu has reached the ground; outside a
                	// button-mash round its degree is reduced to 0.8 of its value at each such
                	// frame.
                	if(ani.y>260*beishu&&!ani.isNomove){//boss着地
                		if(!isSecondBeat){
                		ani.degree*=0.8f;//这里就是碰撞到后反弹
                		}
                		// A landing speed under 5*beishu ends the flight with the non-repeating
                		// type 99 fall. Each bounce hands on 0.8 of total_speed, so a chain
                		// starting at 15 goes 12, 9.6, 7.68, 6.14 and 4.92, and the fall starts at
                		// the sixth ground contact with beishu 1.
                		if(ani.total_speed<5*beishu&&ani.type!=100){//速度过小，被拍屁股着地
                			ani.isRemove=true;
                			addBossAnimationDraw(new BossAnimationDraw(ani.x, ani.y,boss_down_left1, 50, false,99,0,0,true,0));
                		}
                		else if(ani.nowSpeedY>0){
                			ani.isRemove=true;
                			// These two log lines only write the landing angle and the launch
                			// angle in degrees and change no state.
                			Log.e("jiaodu", "=="+(float)((Math.atan(Math.abs(ani.nowSpeedY) / Math.abs(ani.speed_x))* 180) / Math.PI));
                			Log.e("jiaodu2", "=="+(float)((Math.atan(Math.abs(ani.speed_y) / Math.abs(ani.speed_x))* 180) / Math.PI));                		
                			play(2, 0);
                			addBossAnimationDraw(new BossAnimationDraw(ani.x, ani.y,bossfly1, 500, true,2,ani.degree,ani.total_speed*0.8f,false,ani.rotaDegree));
                        	addAnimationDraw(new AnimationDraw(ani.x+offSet_X, ani.y+offSet_Y,dimianLieKai, 100, true,1));
                		}
                	}
                }
                // Obstacle hits are checked only for a boss still live this frame. The test is a
                // box: the boss's world x must be within half the obstacle's first frame width of
                // its x, and its y within half the height, so a 160-wide car is hit within 80 on
                // either side.
                if(!ani.isRemove){
            	for(int i=0;i<zhangAiAnimationDraws.size();i++){
                	if(Math.abs(ani.x+offSet_X-zhangAiAnimationDraws.get(i).x)<zhangAiAnimationDraws.get(i).bitmaps[0].getWidth()/2
                			&&Math.abs(ani.y-zhangAiAnimationDraws.get(i).y)<zhangAiAnimationDraws.get(i).bitmaps[0].getHeight()/2){//boss碰到障碍
                		Log.e("pengdaozhangai", "pengdaozhangai");
                		ani.isRemove=true;
                		play(2, 0);
                		// A dog is knocked away with dog_kick as type 101, and the boss bounces on
                		// with 0.8 of its speed.
                		if(zhangAiAnimationDraws.get(i).type==6){
                			zhangAiAnimationDraws.get(i).isRemove=true;
                        	addAnimationDraw(new AnimationDraw(zhangAiAnimationDraws.get(i).x, zhangAiAnimationDraws.get(i).y,dog_kick, 100, false,101));
                			addBossAnimationDraw(new BossAnimationDraw(ani.x, ani.y,bossfly1, 500, true,2,ani.degree,ani.total_speed*0.8f,false,ani.rotaDegree));
                		}
                		else if(zhangAiAnimationDraws.get(i).type==7){
                			zhangAiAnimationDraws.get(i).isRemove=true;
                			isSecondBeat=true;
                		
                        	addAnimationDraw(new AnimationDraw(zhangAiAnimationDraws.get(i).x, zhangAiAnimationDraws.get(i).y,dadou, 100, true,102));
                        	}
                		else if(zhangAiAnimationDraws.get(i).type==8){
                			zhangAiAnimationDraws.get(i).isRemove=true;
                			isSecondBeat=true;
                			addAnimationDraw(new AnimationDraw(zhangAiAnimationDraws.get(i).x, zhangAiAnimationDraws.get(i).y,dadou, 100, true,103));
                        }
                		else if(zhangAiAnimationDraws.get(i).type==3){
                			isSecondBeat=true;
                			addAnimationDraw(new AnimationDraw(zhangAiAnimationDraws.get(i).x, zhangAiAnimationDraws.get(i).y,dadou, 100, true,105));
                        }
                		else{
                			zhangAiAnimationDraws.get(i).isRemove=true;
                			addBossAnimationDraw(new BossAnimationDraw(ani.x, ani.y,bossfly1, 500, true,2,ani.degree,ani.total_speed*0.8f,false,ani.rotaDegree));
                        
                		}
                		// Setting i to the size ends the loop, so one boss object hits at most one
                		// obstacle per frame.
                		i=zhangAiAnimationDraws.size();
                	}
                }

                }
                if (ani.isRemove) {  
                        aniIt.remove();  
                    }                   
                } 
            }  
        }
	}
	/**
	 * Draws the scrolling background strips. Whenever new strips arrive, the live list is sorted
	 * with NewListComparator, and that order decides which strip covers which.
	 */
	public void drawHouseAnimation(Canvas canvas){
		//添加
		synchronized (this) {  
            if(!houseBuffers.isEmpty()){  
          
            	houseAnimationDraws.addAll(houseBuffers);  
            	NewListComparator comp = new NewListComparator();
        		Collections.sort(houseAnimationDraws, comp);
                houseBuffers.clear();  
            }  
        }  
        //1.画出
        if(!houseAnimationDraws.isEmpty()){  
            Iterator<HouseAnimationDraw> aniIt = houseAnimationDraws.iterator();  
            while (aniIt.hasNext()) {  
            	HouseAnimationDraw ani = aniIt.next();
                Bitmap bitmap = ani.nextFrame(isGameRun);  
                if (bitmap == null) {  
                	aniIt.remove();
                }  else {  
     
                	// Strips scroll horizontally with offSet_X and vertically with offSet_Y.
                	canvas.drawBitmap(bitmap, ani.x-offSet_X - bitmap.getWidth() / 2,ani.y-bitmap.getHeight() / 2-offSet_Y,null);
                	// A strip whose right edge is more than 100*beishu left of the screen is
                	// replaced by a copy three bitmap widths further right, so with a width of 800
                	// a strip at x 0 reappears at x 2400.
                	if(ani.x+bitmap.getWidth() / 2-offSet_X<-100*beishu)//左移出来 到右面 
                	{	
                		addHouseAnimationDraw(new HouseAnimationDraw(ani.x + (bitmap.getWidth()*3), ani.y, ani.bitmaps, 100,true,ani.type,ani.bit_w,ani.bit_h));
                		   // Only type 0 strips count toward hasAddNumber; on counts 5, 10, 15 and
                		   // so on, a random obstacle is also queued at the new strip's x.
                		   if(ani.type==0)  
                		   {
                			   hasAddNumber++;
                			   if(hasAddNumber%5==0)
                			   addRandomZhangai(ani.x + (bitmap.getWidth()*3), ani.y);
                		   }
                		ani.isRemove=true;
                		
    				}  
                	if (ani.isRemove) {  
                        aniIt.remove();  
                    }                   
                } 
            }  
        }
	}
	/**
	 * Draws the obstacles in world coordinates, scrolled by both offsets; drawBossAnimation reads
	 * this list for its collision test, and since the boss is drawn first, obstacles added this
	 * pass are tested from the next one on.
	 */
	public void drawZhangAiAnimation(Canvas canvas){
		//添加
		synchronized (this) {  
            if(!zhangAiBuffers.isEmpty()){  
            	zhangAiAnimationDraws.addAll(zhangAiBuffers);  
                zhangAiBuffers.clear();  
            }  
        }  
        //1.画出
        if(!zhangAiAnimationDraws.isEmpty()){  
            Iterator<ZhangAiAnimationDraw> aniIt = zhangAiAnimationDraws.iterator();  
            while (aniIt.hasNext()) {  
            	ZhangAiAnimationDraw ani = aniIt.next();
                Bitmap bitmap = ani.nextFrame(isGameRun);  
                if (bitmap == null) {  
                	aniIt.remove();
                }  else {  
	
                	canvas.drawBitmap(bitmap, ani.x-offSet_X - bitmap.getWidth() / 2,ani.y-bitmap.getHeight() / 2-offSet_Y,null);
                	// An obstacle that leaves the screen reappears 1650*beishu plus the current
                	// offSet_X further right, keeping its type and frames. With beishu 1, offSet_X
                	// 2000 and x 1800, the new x is 5450, drawn 3450 to the right of the screen's
                	// left edge.
                	if(ani.x+bitmap.getWidth() / 2-offSet_X<-100*beishu)//左移出来到右面  
                	{			
                		addZhangAiAnimationDraw(new ZhangAiAnimationDraw(ani.x +1650*beishu+ offSet_X, ani.y, ani.bitmaps, ani.duration, true,ani.type
                				));  
                		ani.isRemove=true;
                			
    				}  
                	if (ani.isRemove) {  
                        aniIt.remove();  
                    }                   
                } 
            }  
        }
	}
	/**
	 * Each add method only appends to a buffer under the same lock the draw methods take to merge,
	 * so objects can be queued from inside a draw loop or from another thread.
	 */
	public void addAnimationDraw(AnimationDraw ani) {  
        synchronized (this) {  
        	buffers.add(ani);//先放进缓存
              
        }  
    } 
	public void addHouseAnimationDraw(HouseAnimationDraw ani) {  
        synchronized (this) {  
        	 houseBuffers.add(ani);//先放进缓存
              
        }  
    } 
	public void addBossAnimationDraw(BossAnimationDraw ani) {  
        synchronized (this) {  
        	 bossBuffers.add(ani);//先放进缓存
              
        }  
    } 
	public void addZhangAiAnimationDraw(ZhangAiAnimationDraw ani) {  
        synchronized (this) {  
        	 zhangAiBuffers.add(ani);//先放进缓存
              
        }  
    } 
	/**
	 * run stops after the pass it is in; a canvas already locked is still posted.
	 */
	public void stopDrawing() {
		running=false;
	}
	/**
	 * Sends a message built from the Handler's pool. Mode 1 puts level_up 0 and end_game 0, mode 2
	 * puts end_game 0 and level_up 4, and any other mode sends nothing.
	 */
	public void setState(int mode, CharSequence message) {
		synchronized (surfaceHolder) {	
	    	
			if(mode==1){//结束
				Message msg = mHandler.obtainMessage();  
		        Bundle b = new Bundle();  
		        b.putInt("level_up", 0);  
		       
		        b.putInt("end_game", 0);  
		      
		        msg.setData(b);  
		        mHandler.sendMessage(msg); 
				}			
			else if(mode==2){//下一关
				
				Message msg = mHandler.obtainMessage();  
		        Bundle b = new Bundle(); 
		        
		   
		       
		        b.putInt("end_game", 0);  
		        b.putInt("level_up", 4);  
		        
		        msg.setData(b);  
		        mHandler.sendMessage(msg);
			}
		}	
	}
	/**
	 * Loads each image, scaled by beishu or by w and h, and queues the starting scene: background
	 * strips, the idle commis, the standing boss, the gauge and two obstacles. Most frame arrays
	 * are guarded by a null check, but the scene is queued on every call.
	 */
	public void prepareImage(Context context) {
		if(mainBg_under==null){
			Log.e("jiazai", "mainBg_under");
			mainBg_under=new Bitmap[1];
			mainBg_under[0] = readBitMap(gameContext, R.drawable.bg_road);
			// The road strips are h*3/4 high and centred at h*5/8, spanning h/4 to h; the sky
			// strips are h*5/4 high and centred at -h*3/8, spanning -h to h/4, so the two meet at
			// h/4 before any scroll.
			mainBg_under[0]= Bitmap.createScaledBitmap(mainBg_under[0], (int)(w), (int)(h*3/4), true); 
		}
		if(mainBg_top==null){
			mainBg_top=new Bitmap[1];
			mainBg_top[0] = readBitMap(gameContext, R.drawable.bg_sky);
			mainBg_top[0]= Bitmap.createScaledBitmap(mainBg_top[0], (int)(w), (int)(h*5/4), true); 
		}
		// Four road strips start at 0, w, 2*w and 3*w as type 2, which never spawns obstacles.
		addHouseAnimationDraw(new HouseAnimationDraw(0*beishu,h*5/8,  mainBg_under, 100,true,2,(int)(1600*beishu),(int)(h*3/4)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*1,h*5/8,  mainBg_under, 100,true,2,(int)(1600*beishu),(int)(h*3/4)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*2,h*5/8, mainBg_under, 100,true,2,(int)(1600*beishu),(int)(h*3/4)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*3,h*5/8,  mainBg_under, 100,true,2,(int)(1600*beishu),(int)(h*3/4)));
		
		addHouseAnimationDraw(new HouseAnimationDraw(0*beishu,-h*3/8,  mainBg_top, 100,true,3,(int)(1600*beishu),(int)(h*5/4)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*1,-h*3/8,  mainBg_top, 100,true,3,(int)(1600*beishu),(int)(h*5/4)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*2,-h*3/8, mainBg_top, 100,true,3,(int)(1600*beishu),(int)(h*5/4)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*3,-h*3/8,  mainBg_top, 100,true,3,(int)(1600*beishu),(int)(h*5/4)));
		
		if(cloud==null){
			cloud=new Bitmap[1];
			cloud[0] = readBitMap(gameContext, R.drawable.bg_cloud);
			cloud[0]= Bitmap.createScaledBitmap(cloud[0], (int)(800*beishu), (int)(70*beishu), true); 
		}
		if(trees==null){
			trees=new Bitmap[1];
			trees[0] = readBitMap(gameContext, R.drawable.trees);
			trees[0]= Bitmap.createScaledBitmap(trees[0], (int)(w*2), (int)(300*beishu), true); 
		}
		if(house1==null){
			house1=new Bitmap[1];
			house1[0] = readBitMap(gameContext, R.drawable.housefull);
			house1[0]= Bitmap.createScaledBitmap(house1[0], (int)(w*2), (int)(300*beishu), true);
			}
		// The cloud and trees use type 1 and the three house strips type 0, so only the houses
		// feed the obstacle counter when they recycle.
		addHouseAnimationDraw(new HouseAnimationDraw(0*beishu,-160*beishu,  cloud, 100,true,1,(int)(800*beishu),(int)(70*beishu)));
		addHouseAnimationDraw(new HouseAnimationDraw(0*beishu,30*beishu,  house1, 100,true,0,(int)(1200*beishu),(int)(300*beishu)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*2,30*beishu,  house1, 100,true,0,(int)(1200*beishu),(int)(300*beishu)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*4,30*beishu,  house1, 100,true,0,(int)(1200*beishu),(int)(300*beishu)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*6,30*beishu,  trees, 100,true,1,(int)(1200*beishu),(int)(300*beishu)));
		
		// The money icon and the banner are decoded and scaled again on every call, with no null
		// check.
		money_icon=readBitMap(gameContext, R.drawable.money_icon);
		money_icon=Bitmap.createScaledBitmap(money_icon, (int)(40*beishu), (int)(40*beishu), true); 
		game_top_banner=readBitMap(gameContext, R.drawable.game_top_banner);
		game_top_banner=Bitmap.createScaledBitmap(game_top_banner, (int)(w), (int)(60*beishu), true); 
		if(bossfly1==null){
			bossfly1=new Bitmap[1];
			bossfly1[0] = readBitMap(gameContext, R.drawable.boss_2);
			bossfly1[0]= Bitmap.createScaledBitmap(bossfly1[0], (int)(100*beishu), (int)(100*beishu), true); 
		}

		if(bossfly2==null){
			bossfly2=new Bitmap[4];
			bossfly2[0] = readBitMap(gameContext, R.drawable.boss_8);
			bossfly2[0]= Bitmap.createScaledBitmap(bossfly2[0], (int)(100*beishu), (int)(100*beishu), true); 
			bossfly2[1] = readBitMap(gameContext, R.drawable.boss_9);
			bossfly2[1]= Bitmap.createScaledBitmap(bossfly2[1], (int)(100*beishu), (int)(100*beishu), true); 
			bossfly2[2] = readBitMap(gameContext, R.drawable.boss_10);
			bossfly2[2]= Bitmap.createScaledBitmap(bossfly2[2], (int)(100*beishu), (int)(100*beishu), true); 
			bossfly2[3] = readBitMap(gameContext, R.drawable.boss_11);
			bossfly2[3]= Bitmap.createScaledBitmap(bossfly2[3], (int)(100*beishu), (int)(100*beishu), true); 
		}
		if(bossfly3==null){
			bossfly3=new Bitmap[5];
			bossfly3[0] = readBitMap(gameContext, R.drawable.boss_15);
			bossfly3[0]= Bitmap.createScaledBitmap(bossfly3[0], (int)(100*beishu), (int)(100*beishu), true); 
			bossfly3[1] = readBitMap(gameContext, R.drawable.boss_16);
			bossfly3[1]= Bitmap.createScaledBitmap(bossfly3[1], (int)(100*beishu), (int)(100*beishu), true); 
			bossfly3[2] = readBitMap(gameContext, R.drawable.boss_17);
			bossfly3[2]= Bitmap.createScaledBitmap(bossfly3[2], (int)(100*beishu), (int)(100*beishu), true); 
			bossfly3[3] = readBitMap(gameContext, R.drawable.boss_18);
			bossfly3[3]= Bitmap.createScaledBitmap(bossfly3[3], (int)(100*beishu), (int)(100*beishu), true); 
			bossfly3[4] = readBitMap(gameContext, R.drawable.boss_19);
			bossfly3[4]= Bitmap.createScaledBitmap(bossfly3[4], (int)(100*beishu), (int)(100*beishu), true); 
		}
		if(boss_down_left1==null){
			boss_down_left1=new Bitmap[10];
			boss_down_left1[0] = readBitMap(gameContext, R.drawable.boss_down_left_1);
			boss_down_left1[0]= Bitmap.createScaledBitmap(boss_down_left1[0], (int)(100*beishu), (int)(100*beishu), true); 
			boss_down_left1[1] = readBitMap(gameContext, R.drawable.boss_down_left_2);
			boss_down_left1[1]= Bitmap.createScaledBitmap(boss_down_left1[1], (int)(100*beishu), (int)(100*beishu), true); 
			boss_down_left1[2] = readBitMap(gameContext, R.drawable.boss_down_left_3);
			boss_down_left1[2]= Bitmap.createScaledBitmap(boss_down_left1[2], (int)(100*beishu), (int)(100*beishu), true); 
			boss_down_left1[3] = readBitMap(gameContext, R.drawable.boss_down_left_4);
			boss_down_left1[3]= Bitmap.createScaledBitmap(boss_down_left1[3], (int)(100*beishu), (int)(100*beishu), true); 
			boss_down_left1[4] = readBitMap(gameContext, R.drawable.boss_down_left_5);
			boss_down_left1[4]= Bitmap.createScaledBitmap(boss_down_left1[4], (int)(100*beishu), (int)(100*beishu), true); 
			boss_down_left1[5] = readBitMap(gameContext, R.drawable.boss_down_left_6);
			boss_down_left1[5]= Bitmap.createScaledBitmap(boss_down_left1[5], (int)(100*beishu), (int)(100*beishu), true); 
			boss_down_left1[6] = readBitMap(gameContext, R.drawable.boss_down_left_7);
			boss_down_left1[6]= Bitmap.createScaledBitmap(boss_down_left1[6], (int)(100*beishu), (int)(100*beishu), true); 
			boss_down_left1[7] = readBitMap(gameContext, R.drawable.boss_down_left_8);
			boss_down_left1[7]= Bitmap.createScaledBitmap(boss_down_left1[7], (int)(100*beishu), (int)(100*beishu), true); 
			boss_down_left1[8] = readBitMap(gameContext, R.drawable.boss_down_left_9);
			boss_down_left1[8]= Bitmap.createScaledBitmap(boss_down_left1[8], (int)(100*beishu), (int)(100*beishu), true); 
			boss_down_left1[9] = readBitMap(gameContext, R.drawable.boss_down_left_10);
			boss_down_left1[9]= Bitmap.createScaledBitmap(boss_down_left1[9], (int)(100*beishu), (int)(100*beishu), true); 
		}
		if(boss_down_left_2==null){
			boss_down_left_2=new Bitmap[1];
			boss_down_left_2[0] = readBitMap(gameContext, R.drawable.boss_down_left_10);
			boss_down_left_2[0]= Bitmap.createScaledBitmap(boss_down_left_2[0], (int)(100*beishu), (int)(100*beishu), true); 
		}
		if(bosss_abuse==null){
			bosss_abuse=new Bitmap[8];
			bosss_abuse[0] = readBitMap(gameContext, R.drawable.boss_abuse_1);
 			bosss_abuse[0]= Bitmap.createScaledBitmap(bosss_abuse[0], (int)(150*beishu), (int)(130*beishu), true); 
 			bosss_abuse[1] = readBitMap(gameContext, R.drawable.boss_abuse_2);
 			bosss_abuse[1]= Bitmap.createScaledBitmap(bosss_abuse[1], (int)(150*beishu), (int)(130*beishu), true); 
 			bosss_abuse[2] = readBitMap(gameContext, R.drawable.boss_abuse_3);
 			bosss_abuse[2]= Bitmap.createScaledBitmap(bosss_abuse[2], (int)(150*beishu), (int)(130*beishu), true); 
 			bosss_abuse[3] = readBitMap(gameContext, R.drawable.boss_abuse_4);
 			bosss_abuse[3]= Bitmap.createScaledBitmap(bosss_abuse[3], (int)(150*beishu), (int)(130*beishu), true); 
 			bosss_abuse[4] = readBitMap(gameContext, R.drawable.boss_abuse_5);
 			bosss_abuse[4]= Bitmap.createScaledBitmap(bosss_abuse[4], (int)(150*beishu), (int)(130*beishu), true); 
 			bosss_abuse[5] = readBitMap(gameContext, R.drawable.boss_abuse_6);
 			bosss_abuse[5]= Bitmap.createScaledBitmap(bosss_abuse[5], (int)(150*beishu), (int)(130*beishu), true); 
 			bosss_abuse[6] = readBitMap(gameContext, R.drawable.boss_abuse_7);
 			bosss_abuse[6]= Bitmap.createScaledBitmap(bosss_abuse[6], (int)(150*beishu), (int)(130*beishu), true); 
 			bosss_abuse[7] = readBitMap(gameContext, R.drawable.boss_abuse_8);
 			bosss_abuse[7]= Bitmap.createScaledBitmap(bosss_abuse[7], (int)(150*beishu), (int)(130*beishu), true); 
		}
		if(commis==null){
			commis=new Bitmap[12];
			commis[0]=readBitMap(gameContext, R.drawable.commis_7);
			commis[0]= Bitmap.createScaledBitmap(commis[0], (int)(50*beishu), (int)(136*beishu), true); 
			commis[1]=readBitMap(gameContext, R.drawable.commis_8);
			commis[1]= Bitmap.createScaledBitmap(commis[1], (int)(50*beishu), (int)(136*beishu), true); 
			commis[2]=readBitMap(gameContext, R.drawable.commis_9);
			commis[2]= Bitmap.createScaledBitmap(commis[2], (int)(50*beishu), (int)(136*beishu), true); 
			commis[3]=readBitMap(gameContext, R.drawable.commis_10);
			commis[3]= Bitmap.createScaledBitmap(commis[3], (int)(50*beishu), (int)(136*beishu), true); 
			commis[4]=readBitMap(gameContext, R.drawable.commis_11);
			commis[4]= Bitmap.createScaledBitmap(commis[4], (int)(50*beishu), (int)(136*beishu), true); 
			commis[5]=readBitMap(gameContext, R.drawable.commis_12);
			commis[5]= Bitmap.createScaledBitmap(commis[5], (int)(50*beishu), (int)(136*beishu), true); 
			commis[6]=readBitMap(gameContext, R.drawable.commis_13);
			commis[6]= Bitmap.createScaledBitmap(commis[6], (int)(50*beishu), (int)(136*beishu), true); 
			commis[7]=readBitMap(gameContext, R.drawable.commis_14);
			commis[7]= Bitmap.createScaledBitmap(commis[7], (int)(50*beishu), (int)(136*beishu), true); 
			commis[8]=readBitMap(gameContext, R.drawable.commis_15);
			commis[8]= Bitmap.createScaledBitmap(commis[8], (int)(50*beishu), (int)(136*beishu), true); 
			commis[9]=readBitMap(gameContext, R.drawable.commis_16);
			commis[9]= Bitmap.createScaledBitmap(commis[9], (int)(50*beishu), (int)(136*beishu), true); 
			commis[10]=readBitMap(gameContext, R.drawable.commis_17);
			commis[10]= Bitmap.createScaledBitmap(commis[10], (int)(50*beishu), (int)(136*beishu), true); 
			commis[11]=readBitMap(gameContext, R.drawable.commis_1);
			commis[11]= Bitmap.createScaledBitmap(commis[11], (int)(50*beishu), (int)(136*beishu), true); 
		}
		if(commis_fight==null){
			commis_fight=new Bitmap[8];
			commis_fight[0]=readBitMap(gameContext, R.drawable.commis_fight_1);
			commis_fight[0]= Bitmap.createScaledBitmap(commis_fight[0], (int)(100*beishu), (int)(100*beishu), true); 		
			commis_fight[1]=readBitMap(gameContext, R.drawable.commis_fight_2);
			commis_fight[1]= Bitmap.createScaledBitmap(commis_fight[1], (int)(100*beishu), (int)(100*beishu), true); 		
			commis_fight[2]=readBitMap(gameContext, R.drawable.commis_fight_3);
			commis_fight[2]= Bitmap.createScaledBitmap(commis_fight[2], (int)(100*beishu), (int)(100*beishu), true); 		
			commis_fight[3]=readBitMap(gameContext, R.drawable.commis_fight_4);
			commis_fight[3]= Bitmap.createScaledBitmap(commis_fight[3], (int)(100*beishu), (int)(100*beishu), true); 		
			commis_fight[4]=readBitMap(gameContext, R.drawable.commis_fight_5);
			commis_fight[4]= Bitmap.createScaledBitmap(commis_fight[4], (int)(100*beishu), (int)(100*beishu), true); 		
			commis_fight[5]=readBitMap(gameContext, R.drawable.commis_fight_6);
			commis_fight[5]= Bitmap.createScaledBitmap(commis_fight[5], (int)(100*beishu), (int)(100*beishu), true); 		
			commis_fight[6]=readBitMap(gameContext, R.drawable.commis_fight_7);
			commis_fight[6]= Bitmap.createScaledBitmap(commis_fight[6], (int)(100*beishu), (int)(100*beishu), true); 		
			commis_fight[7]=readBitMap(gameContext, R.drawable.commis_fight_8);
			commis_fight[7]= Bitmap.createScaledBitmap(commis_fight[7], (int)(100*beishu), (int)(100*beishu), true); 		
		}
		// The ground crack and standing boss frames are also reloaded on every call.
		dimianLieKai=new Bitmap[1];
		dimianLieKai[0] = readBitMap(gameContext, R.drawable.ground_liekai);
		dimianLieKai[0]= Bitmap.createScaledBitmap(dimianLieKai[0], (int)(100*beishu), (int)(36*beishu), true); 
		bossstand=new Bitmap[1];
		bossstand[0] =readBitMap(gameContext, R.drawable.boss_1);
		bossstand[0]= Bitmap.createScaledBitmap(bossstand[0], (int)(100*beishu), (int)(100*beishu), true); 
		
		// The round starts with the idle commis and the standing boss; both wait on isRedayToBeat.
		addAnimationDraw(new AnimationDraw(50*beishu, 150*beishu,commis, 100, true,11,0,0,0,0));
		addBossAnimationDraw(new BossAnimationDraw(120*beishu,-50*beishu, bosss_abuse, 50, true,1,0,0,false,0));
		// biaoType is the index plus 1 of the last nonzero entry in Setting.icon1_para, or 0 when
		// all entries are zero: {1,0,1,0} gives 3.
		int biaoType=0;
		for(int i=0;i<Setting.icon1_para.length;i++){
			if(Setting.icon1_para[i]!=0){
				biaoType=i+1;
			}
		}
		// The gauge image and its object are created only while zhiZhenBeiJing is null, so a
		// repeat call with the dial loaded queues no gauge.
		if(zhiZhenBeiJing==null){
			zhiZhenBeiJing=new Bitmap[1];			
			// The kick speed rises with biaoType: 15, 20, 25, 30, 40, then 50 times beishu. If
			// biaoType is above 5, no gauge is queued and kickboss_Speed keeps its previous
			// value.
			if(biaoType==0){
				kickboss_Speed=15*beishu;
				zhiZhenBeiJing[0] =readBitMap(gameContext, R.drawable.biao1);
				zhiZhenBeiJing[0]= Bitmap.createScaledBitmap(zhiZhenBeiJing[0], (int)(180*beishu), (int)(118*beishu), true);
				// From one biaoType to the next, the four trailing gauge arguments grow by 20 in
				// size (21, 20, -20 up to 121, 120, -120), while the last stays 6.
				addAnimationDraw(new AnimationDraw(400*beishu, 100*beishu,zhiZhenBeiJing, 100, true,2,21,20,-20,6));
			}else if(biaoType==1){				
				kickboss_Speed=20*beishu;
				zhiZhenBeiJing[0] =readBitMap(gameContext, R.drawable.biao2);
				zhiZhenBeiJing[0]= Bitmap.createScaledBitmap(zhiZhenBeiJing[0], (int)(180*beishu), (int)(118*beishu), true);
				addAnimationDraw(new AnimationDraw(400*beishu, 100*beishu,zhiZhenBeiJing, 100, true,2,41,40,-40,6));
			}
			else if(biaoType==2){				
				kickboss_Speed=25*beishu;
				zhiZhenBeiJing[0] =readBitMap(gameContext, R.drawable.biao3);
				zhiZhenBeiJing[0]= Bitmap.createScaledBitmap(zhiZhenBeiJing[0], (int)(180*beishu), (int)(118*beishu), true);
				addAnimationDraw(new AnimationDraw(400*beishu, 100*beishu,zhiZhenBeiJing, 100, true,2,61,60,-60,6));
			}
			else if(biaoType==3){				
				kickboss_Speed=30*beishu;
				zhiZhenBeiJing[0] =readBitMap(gameContext, R.drawable.biao4);
				zhiZhenBeiJing[0]= Bitmap.createScaledBitmap(zhiZhenBeiJing[0], (int)(180*beishu), (int)(118*beishu), true);
				addAnimationDraw(new AnimationDraw(400*beishu, 100*beishu,zhiZhenBeiJing, 100, true,2,81,80,-80,6));
			}
			else if(biaoType==4){				
				kickboss_Speed=40*beishu;
				zhiZhenBeiJing[0] =readBitMap(gameContext, R.drawable.biao5);
				zhiZhenBeiJing[0]= Bitmap.createScaledBitmap(zhiZhenBeiJing[0], (int)(180*beishu), (int)(118*beishu), true);
				addAnimationDraw(new AnimationDraw(400*beishu, 100*beishu,zhiZhenBeiJing, 100, true,2,101,100,-100,6));
			}
			else if(biaoType==5){				
				kickboss_Speed=50*beishu;
				zhiZhenBeiJing[0] =readBitMap(gameContext, R.drawable.biao6);
				zhiZhenBeiJing[0]= Bitmap.createScaledBitmap(zhiZhenBeiJing[0], (int)(180*beishu), (int)(118*beishu), true);
				addAnimationDraw(new AnimationDraw(400*beishu, 100*beishu,zhiZhenBeiJing, 100, true,2,121,120,-120,6));
			}
			}

		if(zhiZhenAnNiu==null){
			zhiZhenAnNiu=new Bitmap[1];
			zhiZhenAnNiu[0] =readBitMap(gameContext, R.drawable.liliang_bottom);
			zhiZhenAnNiu[0]= Bitmap.createScaledBitmap(zhiZhenAnNiu[0], (int)(140*beishu), (int)(50*beishu), true); 
		}
		if(zhiZhen==null){
			zhiZhen=new Bitmap[1];
			zhiZhen[0] =readBitMap(gameContext, R.drawable.zhizhen);
			zhiZhen[0]= Bitmap.createScaledBitmap(zhiZhen[0], (int)(14*beishu), (int)(74*beishu), true); 
		}
		if(canyi==null){
			canyi=new Bitmap[1];
			canyi[0] =readBitMap(gameContext, R.drawable.canyi);
			canyi[0]= Bitmap.createScaledBitmap(canyi[0], (int)(150*beishu), (int)(150*beishu), true); 
		}
		if(car==null){
			car=new Bitmap[1];
			car[0] =readBitMap(gameContext, R.drawable.car);
			car[0]= Bitmap.createScaledBitmap(car[0], (int)(160*beishu), (int)(80*beishu), true); 
		}
		if(jinggai==null){
			jinggai=new Bitmap[1];
			jinggai[0] =readBitMap(gameContext, R.drawable.jinggai);
			jinggai[0]= Bitmap.createScaledBitmap(jinggai[0], (int)(160*beishu), (int)(60*beishu), true); 
		}
		if(xiaofangshuan==null){
			xiaofangshuan=new Bitmap[1];
			xiaofangshuan[0] =readBitMap(gameContext, R.drawable.xiaofangshuan);
			xiaofangshuan[0]= Bitmap.createScaledBitmap(xiaofangshuan[0], (int)(60*beishu), (int)(70*beishu), true); 
		}
		if(plane==null){
			plane=new Bitmap[2];
			plane[0] =readBitMap(gameContext, R.drawable.plane_1);
			plane[0]= Bitmap.createScaledBitmap(plane[0], (int)(200*beishu), (int)(80*beishu), true); 
			plane[1] =readBitMap(gameContext, R.drawable.plane_2);
			plane[1]= Bitmap.createScaledBitmap(plane[1], (int)(200*beishu), (int)(80*beishu), true); 
		}
		if(office_bg==null){	
			office_bg=readBitMap(gameContext, R.drawable.game_office);
			office_bg=Bitmap.createScaledBitmap(office_bg, (int)(w/2), (int)(h), true); 
		}
		if(pow==null){			
			pow=new Bitmap[2];
			pow[0]=readBitMap(gameContext, R.drawable.pow_1);
			pow[0]=Bitmap.createScaledBitmap(pow[0],(int) (80*beishu), (int)(100*beishu), true);
			pow[1]=readBitMap(gameContext, R.drawable.pow_2);
			pow[1]=Bitmap.createScaledBitmap(pow[1],(int) (80*beishu), (int)(100*beishu), true);
		}
		if(bar_bgBitmap==null){	
			// These three are decoded with decodeResource and its default options rather than
			// readBitMap, and all three sit under the one null check on bar_bgBitmap.
			bar_bgBitmap=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), R.drawable.bar_bg),(int) (50*beishu), (int)(120*beishu), true);
			bar_Bitmap=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), R.drawable.bar),(int) (40*beishu), (int)(8*beishu), true);
			press_Bitmap=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(), R.drawable.press_btn),(int) (60*beishu), (int)(60*beishu), true);
			
		}
		// This one check on demonstrators_kick guards the dog, employee and demonstrators sets
		// together; demonstrators_kick reuses the first demonstrators image.
		if(demonstrators_kick==null){
			dog=new Bitmap[1];
			dog[0]=readBitMap(gameContext, R.drawable.dog_1);
			dog[0]=Bitmap.createScaledBitmap(dog[0],(int) (100*beishu), (int)(100*beishu), true);
			dog_kick=new Bitmap[3];
			dog_kick[0]=readBitMap(gameContext, R.drawable.dog_2);
			dog_kick[0]=Bitmap.createScaledBitmap(dog_kick[0],(int) (100*beishu), (int)(100*beishu), true);
			dog_kick[1]=readBitMap(gameContext, R.drawable.dog_3);
			dog_kick[1]=Bitmap.createScaledBitmap(dog_kick[1],(int) (100*beishu), (int)(100*beishu), true);
			dog_kick[2]=readBitMap(gameContext, R.drawable.dog_4);
			dog_kick[2]=Bitmap.createScaledBitmap(dog_kick[2],(int) (100*beishu), (int)(100*beishu), true);
			employee=new Bitmap[1];
			employee[0]=readBitMap(gameContext, R.drawable.employee);
			employee[0]=Bitmap.createScaledBitmap(employee[0],(int) (100*beishu), (int)(100*beishu), true);
			employee_kick=new Bitmap[1];
			employee_kick[0]=readBitMap(gameContext, R.drawable.dadou_guyuan);
			employee_kick[0]=Bitmap.createScaledBitmap(employee_kick[0],(int) (150*beishu), (int)(150*beishu), true);
			demonstrators=new Bitmap[2];
			demonstrators[0]=readBitMap(gameContext, R.drawable.demonstrators_1);
			demonstrators[0]=Bitmap.createScaledBitmap(demonstrators[0],(int) (150*beishu), (int)(150*beishu), true);
			demonstrators[1]=readBitMap(gameContext, R.drawable.demonstrators_2);
			demonstrators[1]=Bitmap.createScaledBitmap(demonstrators[1],(int) (150*beishu), (int)(150*beishu), true);
			demonstrators_kick=new Bitmap[1];
			demonstrators_kick[0]=readBitMap(gameContext, R.drawable.demonstrators_1);
			demonstrators_kick[0]=Bitmap.createScaledBitmap(demonstrators_kick[0],(int) (150*beishu), (int)(150*beishu), true);
			jingai_kick=new Bitmap[1];
			jingai_kick[0]=readBitMap(gameContext, R.drawable.dadou_gongren_1);
			jingai_kick[0]=Bitmap.createScaledBitmap(jingai_kick[0],(int) (150*beishu), (int)(150*beishu), true);
		}
		if(dadou==null){
			dadou=new Bitmap[8];
			dadou[0]=readBitMap(gameContext, R.drawable.dadou_1);		
			dadou[0]=Bitmap.createScaledBitmap(dadou[0],(int) (150*beishu), (int)(150*beishu), true);	
			dadou[1]=readBitMap(gameContext, R.drawable.dadou_2);		
			dadou[1]=Bitmap.createScaledBitmap(dadou[1],(int) (150*beishu), (int)(150*beishu), true);	
			dadou[2]=readBitMap(gameContext, R.drawable.dadou_3);		
			dadou[2]=Bitmap.createScaledBitmap(dadou[2],(int) (150*beishu), (int)(150*beishu), true);	
			dadou[3]=readBitMap(gameContext, R.drawable.dadou_4);		
			dadou[3]=Bitmap.createScaledBitmap(dadou[3],(int) (150*beishu), (int)(150*beishu), true);	
			dadou[4]=readBitMap(gameContext, R.drawable.dadou_5);		
			dadou[4]=Bitmap.createScaledBitmap(dadou[4],(int) (150*beishu), (int)(150*beishu), true);	
			dadou[5]=readBitMap(gameContext, R.drawable.dadou_6);		
			dadou[5]=Bitmap.createScaledBitmap(dadou[5],(int) (150*beishu), (int)(150*beishu), true);	
			dadou[6]=readBitMap(gameContext, R.drawable.dadou_7);		
			dadou[6]=Bitmap.createScaledBitmap(dadou[6],(int) (150*beishu), (int)(150*beishu), true);	
			dadou[7]=readBitMap(gameContext, R.drawable.dadou_8);		
			dadou[7]=Bitmap.createScaledBitmap(dadou[7],(int) (150*beishu), (int)(150*beishu), true);	
		}
		// The distance bar, boss head, hospital icon, game-over panel and both buttons load
		// together under the check on btn_retry.
		if(btn_retry==null){
			jindu_bg=Bitmap.createScaledBitmap(readBitMap(gameContext, R.drawable.londing),(int) (300*beishu), (int)(15*beishu), true);
			bosshead=Bitmap.createScaledBitmap(readBitMap(gameContext, R.drawable.boss_head),(int) (20*beishu), (int)(30*beishu), true);
			bosshouse=Bitmap.createScaledBitmap(readBitMap(gameContext, R.drawable.hospital),(int) (40*beishu), (int)(40*beishu), true);
			gameOverBg=Bitmap.createScaledBitmap(readBitMap(gameContext, R.drawable.gameendbg),(int) (200*beishu), (int)(200*beishu), true);
			btn_menu=Bitmap.createScaledBitmap(readBitMap(gameContext, R.drawable.shouye),(int) (50*beishu), (int)(50*beishu), true);
			btn_retry=Bitmap.createScaledBitmap(readBitMap(gameContext, R.drawable.btn_replay),(int) (50*beishu), (int)(50*beishu), true);
			Log.e("jiazai", "btn_retry");
			}
		// Two obstacles are queued at 2*w and 4*w, the same x as the second and third house
		// strips.
		addRandomZhangai(w*2,30*beishu);
		addRandomZhangai(w*4,30*beishu);
	}
	/**
	 * Asks the decoder for RGB_565, two bytes per pixel, so a 100 by 100 frame takes 20000 bytes
	 * when the request is honoured. The callers then scale the result to its final size.
	 */
	public static Bitmap readBitMap(Context context, int resId){      
        BitmapFactory.Options opt = new BitmapFactory.Options();      
        opt.inPreferredConfig = Bitmap.Config.RGB_565;      
        opt.inPurgeable = true;      
        opt.inInputShareable = true;      
        //获取资源图片      
        InputStream is = context.getResources().openRawResource(resId);      
        Bitmap bitmap=BitmapFactory.decodeStream(is,null,opt);
        // The bitmap is decoded by now, so a failed close loses nothing.
        try { is.close(); } catch (IOException e) { }
        return bitmap;
	}  
	/**
	 * Same as readBitMap, except a Rect is passed so that decodeStream can report the image's
	 * padding.
	 */
	public static Bitmap readBG_BitMap(Context context, int resId){      
        BitmapFactory.Options opt = new BitmapFactory.Options();      
        opt.inPreferredConfig = Bitmap.Config.RGB_565;      
        opt.inPurgeable = true;      
        opt.inInputShareable = true;      
        //获取资源图片      
        InputStream is = context.getResources().openRawResource(resId);      
        Rect outPadding=new Rect(0, 0, 0, 0);
        Bitmap bitmap=BitmapFactory.decodeStream(is,outPadding,opt);
        try { is.close(); } catch (IOException e) { }
        return bitmap;
	}  
	
	/**
	 * Marks every live object for removal and queues a fresh scene. Each object marked here is
	 * drawn once more and dropped on its layer's next pass, after the new ones have been merged
	 * in. Objects still waiting in the buffers are not marked. The gauge is rebuilt without a null
	 * check by writing into zhiZhenBeiJing[0], so this needs the images loaded by prepareImage.
	 */
	public void restart(){
		Log.e("restart", "restart");
		for(int i=0;i<animationDraws.size();i++){
    		animationDraws.get(i).isRemove=true;
    	}		
		for(int i=0;i<houseAnimationDraws.size();i++){
    		houseAnimationDraws.get(i).isRemove=true;
    	}
		for(int i=0;i<bossAnimationDraws.size();i++){
    		bossAnimationDraws.get(i).isRemove=true;
    	}
		for(int i=0;i<zhangAiAnimationDraws.size();i++){
    		zhangAiAnimationDraws.get(i).isRemove=true;
    	}
		 // The round flags go back to their starting values before the new objects are queued, so
		 // the new gauge swings and the new commis waits.
		 isGameOver=false;
		 isGameRun=true;
		 isRedayToBeat=true;
		 isBossToFly=false;
		addHouseAnimationDraw(new HouseAnimationDraw(0*beishu,h*5/8,  mainBg_under, 100,true,2,(int)(1600*beishu),(int)(h*3/4)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*1,h*5/8,  mainBg_under, 100,true,2,(int)(1600*beishu),(int)(h*3/4)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*2,h*5/8, mainBg_under, 100,true,2,(int)(1600*beishu),(int)(h*3/4)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*3,h*5/8,  mainBg_under, 100,true,2,(int)(1600*beishu),(int)(h*3/4)));
		
		addHouseAnimationDraw(new HouseAnimationDraw(0*beishu,-h*3/8,  mainBg_top, 100,true,3,(int)(1600*beishu),(int)(h*5/4)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*1,-h*3/8,  mainBg_top, 100,true,3,(int)(1600*beishu),(int)(h*5/4)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*2,-h*3/8, mainBg_top, 100,true,3,(int)(1600*beishu),(int)(h*5/4)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*3,-h*3/8,  mainBg_top, 100,true,3,(int)(1600*beishu),(int)(h*5/4)));
		
		
		addHouseAnimationDraw(new HouseAnimationDraw(0*beishu,-160*beishu,  cloud, 100,true,1,(int)(800*beishu),(int)(70*beishu)));
		addHouseAnimationDraw(new HouseAnimationDraw(0*beishu,30*beishu,  house1, 100,true,0,(int)(1200*beishu),(int)(300*beishu)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*2,30*beishu,  house1, 100,true,0,(int)(1200*beishu),(int)(300*beishu)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*4,30*beishu,  house1, 100,true,0,(int)(1200*beishu),(int)(300*beishu)));
		addHouseAnimationDraw(new HouseAnimationDraw(w*6,30*beishu,  trees, 100,true,1,(int)(1200*beishu),(int)(300*beishu)));
		addRandomZhangai(w*2,30*beishu);
		addRandomZhangai(w*4,30*beishu);
		
		addAnimationDraw(new AnimationDraw(50*beishu, 150*beishu, commis, 100, true,11,0,0,0,0));
		addBossAnimationDraw(new BossAnimationDraw(120*beishu,-50*beishu, bosss_abuse, 50, true,1,0,0,false,0));
		int biaoType=0;
		for(int i=0;i<Setting.icon1_para.length;i++){
			if(Setting.icon1_para[i]!=0){
				biaoType=i+1;
			}
		}
		
		if(biaoType==0){
			kickboss_Speed=15*beishu;
			zhiZhenBeiJing[0] =readBitMap(gameContext, R.drawable.biao1);
			zhiZhenBeiJing[0]= Bitmap.createScaledBitmap(zhiZhenBeiJing[0], (int)(180*beishu), (int)(118*beishu), true);
			addAnimationDraw(new AnimationDraw(400*beishu, 100*beishu,zhiZhenBeiJing, 100, true,2,21,20,-20,6));
		}else if(biaoType==1){				
			kickboss_Speed=20*beishu;
			zhiZhenBeiJing[0] =readBitMap(gameContext, R.drawable.biao2);
			zhiZhenBeiJing[0]= Bitmap.createScaledBitmap(zhiZhenBeiJing[0], (int)(180*beishu), (int)(118*beishu), true);
			addAnimationDraw(new AnimationDraw(400*beishu, 100*beishu,zhiZhenBeiJing, 100, true,2,41,40,-40,6));
		}
		else if(biaoType==2){				
			kickboss_Speed=25*beishu;
			zhiZhenBeiJing[0] =readBitMap(gameContext, R.drawable.biao3);
			zhiZhenBeiJing[0]= Bitmap.createScaledBitmap(zhiZhenBeiJing[0], (int)(180*beishu), (int)(118*beishu), true);
			addAnimationDraw(new AnimationDraw(400*beishu, 100*beishu,zhiZhenBeiJing, 100, true,2,61,60,-60,6));
		}
		else if(biaoType==3){				
			kickboss_Speed=30*beishu;
			zhiZhenBeiJing[0] =readBitMap(gameContext, R.drawable.biao4);
			zhiZhenBeiJing[0]= Bitmap.createScaledBitmap(zhiZhenBeiJing[0], (int)(180*beishu), (int)(118*beishu), true);
			addAnimationDraw(new AnimationDraw(400*beishu, 100*beishu,zhiZhenBeiJing, 100, true,2,81,80,-80,6));
		}
		else if(biaoType==4){				
			kickboss_Speed=40*beishu;
			zhiZhenBeiJing[0] =readBitMap(gameContext, R.drawable.biao5);
			zhiZhenBeiJing[0]= Bitmap.createScaledBitmap(zhiZhenBeiJing[0], (int)(180*beishu), (int)(118*beishu), true);
			addAnimationDraw(new AnimationDraw(400*beishu, 100*beishu,zhiZhenBeiJing, 100, true,2,101,100,-100,6));
		}
		else if(biaoType==5){				
			kickboss_Speed=50*beishu;
			zhiZhenBeiJing[0] =readBitMap(gameContext, R.drawable.biao6);
			zhiZhenBeiJing[0]= Bitmap.createScaledBitmap(zhiZhenBeiJing[0], (int)(180*beishu), (int)(118*beishu), true);
			addAnimationDraw(new AnimationDraw(400*beishu, 100*beishu,zhiZhenBeiJing, 100, true,2,121,120,-120,6));
		}
		// The scroll is reset last, so the money earned so far becomes the start money and the
		// distance calculation begins from zero distance again.
		begin_money=Setting.money;
		offSet_X=0;
		offSet_Y=0;
		// The game state is saved after the money has been folded into begin_money.
		GameUtil.saveGameState(gameContext);
		isGameRun=true;
	}
	/**
	 * Places one obstacle at addX: planes at y 500*beishu, the car, manhole cover and hydrant at
	 * 230*beishu, and the others at 200*beishu. Each of types 2 to 8 has a chance of 1/9 and type
	 * 1 has 2/9.
	 */
	public void addRandomZhangai(float addX,float addY){
		// Truncating Math.random()*9 gives 0 to 8. A 0 falls to the final branch and gives a type
		// 1 obstacle.
		int addRandomType=(int) (Math.random()*9);
		Log.e("addRandomType = ", "="+addRandomType);
		Log.e("addX = ", "="+addX);
		if(addRandomType==1){
			addZhangAiAnimationDraw(new ZhangAiAnimationDraw(addX, 200*beishu,canyi, 100, true,1
    				));
		}else if(addRandomType==2){
			addZhangAiAnimationDraw(new ZhangAiAnimationDraw(addX, 230*beishu,car, 100, true,2
    				));	
		}else if(addRandomType==3){
			addZhangAiAnimationDraw(new ZhangAiAnimationDraw(addX, 230*beishu,jinggai, 100, true,3
    				));
		}else if(addRandomType==4){
			addZhangAiAnimationDraw(new ZhangAiAnimationDraw(addX, 230*beishu,xiaofangshuan, 100, true,4
					));
		}else if(addRandomType==5){
			addZhangAiAnimationDraw(new ZhangAiAnimationDraw(addX, 500*beishu,plane, 50, true,5
					));
		}else if(addRandomType==6){
			addZhangAiAnimationDraw(new ZhangAiAnimationDraw(addX, 200*beishu,dog, 100, true,6
					));
		}else if(addRandomType==7){
			addZhangAiAnimationDraw(new ZhangAiAnimationDraw(addX, 200*beishu,employee, 100, true,7
					));
		}else if(addRandomType==8){
			addZhangAiAnimationDraw(new ZhangAiAnimationDraw(addX, 200*beishu,demonstrators, 100, true,8
					));
		}
		else {
			addZhangAiAnimationDraw(new ZhangAiAnimationDraw(addX, 200*beishu,canyi, 100, true,1
    				));
		}
	}
	/**
	 * Tears the scene down: every object list and buffer is emptied, then most bitmaps are
	 * recycled and the frame arrays are set to null. Because prepareImage reloads an array only
	 * when it is null, a later call to it reloads every array nulled here.
	 */
	public void gamepause(){
		Log.e("gamepause", "gamepause");
		for(int i=0;i<animationDraws.size();i++){
    		animationDraws.get(i).isRemove=true;
    	}		
		for(int i=0;i<houseAnimationDraws.size();i++){
    		houseAnimationDraws.get(i).isRemove=true;
    	}
		for(int i=0;i<bossAnimationDraws.size();i++){
    		bossAnimationDraws.get(i).isRemove=true;
    	}
		for(int i=0;i<zhangAiAnimationDraws.size();i++){
    		zhangAiAnimationDraws.get(i).isRemove=true;
    	}
	
	
	// Bitmaps recycled here must not be drawn afterwards, so the objects marked above and those
	// still waiting in the buffers are dropped now instead of on their next pass.
	synchronized (this) {
		animationDraws.clear(); buffers.clear();
		houseAnimationDraws.clear(); houseBuffers.clear();
		bossAnimationDraws.clear(); bossBuffers.clear();
		zhangAiAnimationDraws.clear(); zhangAiBuffers.clear();
	}
	// Recycling frees the pixel memory now rather than waiting for garbage collection; a recycled
	// bitmap cannot be drawn again.
	money_icon.recycle();
	game_top_banner.recycle();
	office_bg.recycle();
	
	for(int i=0;i<mainBg_top.length;i++){ 	
		mainBg_top[i].recycle();
	}
	for(int i=0;i<mainBg_under.length;i++){ 	
		mainBg_under[i].recycle();
	}
	for(int i=0;i<pow.length;i++){ 	
		pow[i].recycle();
	}
	for(int i=0;i<cloud.length;i++){ 	
		cloud[i].recycle();
	}
	for(int i=0;i<plane.length;i++){ 	
		plane[i].recycle();
	}

	for(int i=0;i<canyi.length;i++){ 	
		canyi[i].recycle();
	}
	for(int i=0;i<car.length;i++){ 	
		car[i].recycle();
	}
	for(int i=0;i<jinggai.length;i++){ 	
		jinggai[i].recycle();
	}
	for(int i=0;i<xiaofangshuan.length;i++){ 	
		xiaofangshuan[i].recycle();
	}
	for(int i=0;i<dog.length;i++){ 	
		dog[i].recycle();
	}
	// Setting these to null, recycled or not, makes prepareImage's null checks load them again.
	mainBg_top=null;
	mainBg_under=null;
	pow=null;
	cloud=null;
	plane=null;
	canyi=null;
	car=null;
	jinggai=null;
	xiaofangshuan=null;
	office_bg=null;
	dog=null;
	dog_kick=null;
	employee=null;
	employee_kick=null;
	demonstrators=null;	
	demonstrators_kick=null;
	dadou=null;
	trees=null;
	house1=null; 
	house2=null; 
	house3=null; 
	house4=null; 
	house5=null; 
	house6=null; 
	house7=null;
	house8=null;
	commis=null;
	commis_fight=null;
	bosss_abuse=null;
	bossstand=null;
	bossfly1=null;
	bossfly2=null;
	bossfly3=null;
	boss_down_left1=null;
	boss_down_left_2=null;
	dimianLieKai=null;
	zhiZhenBeiJing=null;
	zhiZhenAnNiu=null;
	zhiZhen=null;
	
	// These single bitmaps are recycled after the object lists were emptied, so no object still
	// refers to them.
	bar_bgBitmap.recycle();
	bar_Bitmap.recycle();
	press_Bitmap.recycle();
	jindu_bg.recycle();
	bosshead.recycle();
	bosshouse.recycle();
	gameOverBg.recycle();
	btn_menu.recycle();
	btn_retry.recycle();
	// The bitmaps loaded with these under one null check are reloaded with them.
	bar_bgBitmap=null;
	btn_retry=null;
	}

}
