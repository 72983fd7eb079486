/*
 * A board cell sprite whose integer piece encodes both a colour and an item band. getDj reads the
 * band from which multiple of colorcount the piece falls under, and getPicBaseId reads the colour.
 * addDaoju and setSelect use both values to pick the base texture and add overlays or looping
 * actions. setPiece flags a pending redraw when the value changes, and setSelect(false) applies
 * it. colorcount is static, so the latest call to the GameManager constructor sets it for every
 * instance.
 */
package com.game.tangguo;

import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public  class Sprit extends Sprite{
	/**
	 * Shared by all instances; the GameManager constructor overwrites it, and getPicBaseId and
	 * getDj read it.
	 */
	static int colorcount=10;
	/**
	 * Built on the first magic item and reused by later addDaoju calls.
	 */
	Animation aMagic;
	/**
	 * Cell edge length set by setBox. Overlays are centred at half of it, so setBox must precede
	 * addDaoju and setSelect; otherwise overlays sit at the origin with zero size.
	 */
	float boxlength;
	private int id;
	private  int col;
	private  int row;
	private boolean isSelect;//is Sprit select
	private  int piece;
	private  int background;
	/**
	 * Value of GameManager.selectCount when this cell was last selected, which gives the selection
	 * order; resetIndex sets it to 0.
	 */
	private int selectIndex;
	/**
	 * True when the last setPiece changed the value and setSelect(false) has not yet redrawn the
	 * cell.
	 */
	private boolean isRefresh;
	private boolean isdie;
	GameManager gameManager;
	/**
	 * Maps a piece to its colour id from 1 to count; exact multiples map to count, not
	 * 0. With count 10, 23 gives 3, 30 gives 10 and 0 gives 0.
	 */
	private static int getPicBaseId(int pic, int count) {
	    int base = pic % count;
	    if (pic != 0 && base ==0) {
	      return count;
	    }
	    return base;
	  }
	protected Sprit(int textureId) {
		super(textureId);
		this.autoRelease(true);
	}
	
	/**
	 * Same mapping as the static overload, but using the shared colorcount.
	 */
	public int getPicBaseId() {
	    int base = piece % colorcount;
	    if (piece != 0 && base == 0) {
	      return colorcount;
	    }
	    return base;
	  }
	protected Sprit(Texture2D texture) {
		super(texture);
		this.autoRelease(true);
	}
	protected Sprit(Texture2D texture, WYRect r) {
		super(texture, r);
		this.autoRelease(true);

	}
	
	
	/**
	 * Needs preLoad to have filled PubTextureManager.pictures first. Only this constructor sets
	 * gameManager, which randomBorthPic needs.
	 */
	protected Sprit(int piece,Texture2D texture,GameManager g) {
		// Runs before colorcount is updated on the next line, so the base id takes this game's
		// count.
		super(PubTexture2D.make(PubTextureManager.pictures[getPicBaseId(piece, g.colorcount)]));
		colorcount=g.colorcount;
		gameManager=g;
		this.autoRelease(true);
	}
	
	/**
	 * Clears child overlays first so repeated calls do not stack them. Case labels are Daoju index
	 * values; normal pieces fall to default and keep only the base texture. Heng, su and shi put
	 * the pic_action glow behind the sprite at z -1 and swap to the striped texture with the same
	 * base id. Heng and su spin the glow 180 degrees per second, while shi pulses it to 1.2 times
	 * and back.
	 */
	public void addDaoju() {
		removeAllChildren(true);
	    switch (getDj().getIndex()) {
	    case 7: // addtime
	        Sprite add10s = Sprite.make(PubTexture2D.make("pic_time"));
	        add10s.setPosition(boxlength / 2, boxlength / 2);
	        add10s.setScale(0.5f);
	        add10s.autoRelease();
	        addChild(add10s);
	        break;
	      case 6: // samecolor
	       // Frames are added only when the animation is first built, so it keeps five 0.16 second
	       // frames however often this runs.
	       if(aMagic==null) {
	        aMagic= new Animation(0, 0.08f);
	       aMagic.addFrame(0.16f,PubTexture2D.make("pic_magic"));
		   aMagic.addFrame(0.16f,PubTexture2D.make("pic_magic_1"));
		   aMagic.addFrame(0.16f,PubTexture2D.make("pic_magic_2"));
		   aMagic.addFrame(0.16f,PubTexture2D.make("pic_magic_3"));
		   aMagic.addFrame(0.16f,PubTexture2D.make("pic_magic_4"));
	       }
		    this.setTexture(PubTexture2D.make(PubTextureManager.pic_magic));
	        runAction(RepeatForever.make(
	            (Animate) Animate.make(aMagic).autoRelease()).autoRelease());
	        break;
	      case 4: // ice
	        Sprite bingdong = Sprite.make(PubTexture2D.make(PubTextureManager.bingdong));
	        bingdong.setContentSize(boxlength, boxlength);
	        bingdong.setPosition(boxlength / 2, boxlength / 2);
	        bingdong.setAutoFit(true);
	        bingdong.autoRelease();
	        addChild(bingdong);
	        break;
	      case 2: // heng
	        Sprite pic_action_light = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
	        pic_action_light.setPosition(boxlength / 2, boxlength / 2);
	        pic_action_light.setContentSize(boxlength, boxlength);
	        pic_action_light.setAutoFit(true);
	        pic_action_light.autoRelease();
	        addChild(pic_action_light,-1);
	        RotateBy rotate = (RotateBy)RotateBy.make(1f, 180f).autoRelease();
	        RepeatForever roForever  = (RepeatForever) RepeatForever.make(rotate).autoRelease();
	        
	        pic_action_light.runAction(roForever);
	        this.setTexture(PubTexture2D.make(PubTextureManager.heng_pictures[getPicBaseId()]));
	        break;
	      case 3: // su
	        pic_action_light = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
	        pic_action_light.setPosition(boxlength / 2, boxlength / 2);
	        pic_action_light.setContentSize(boxlength, boxlength);
	        pic_action_light.setAutoFit(true);
	        pic_action_light.autoRelease();
	        addChild(pic_action_light,-1);
	        rotate = (RotateBy)RotateBy.make(1f, 180f).autoRelease();
	        roForever  = (RepeatForever) RepeatForever.make(rotate).autoRelease();
	        pic_action_light.runAction(roForever);
	        this.setTexture(PubTexture2D.make(PubTextureManager.su_pictures[getPicBaseId()]));
	        break;
	      case 5: // shi
	        pic_action_light = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
	        pic_action_light.setPosition(boxlength / 2, boxlength / 2);
	        pic_action_light.setContentSize(boxlength, boxlength);
	        pic_action_light.setAutoFit(true);
	        pic_action_light.autoRelease();
	        addChild(pic_action_light,-1);
	        ScaleBy scale = (ScaleBy)ScaleBy.make(1f, 1.2f).autoRelease();
	        RepeatForever scaleFore = (RepeatForever) RepeatForever.make((Sequence) Sequence.make(scale,(ScaleBy)scale.reverse().autoRelease()).autoRelease()).autoRelease();
	        pic_action_light.runAction(scaleFore);
	        this.setTexture(PubTexture2D.make(PubTextureManager.shi_pictures[getPicBaseId()]));
	        break;
	      default:
	        break;
	    }
	  }

	public boolean isMagic() {
	    return getDj() == GameManager.Daoju.samecolor;
	  }
	 /**
	  * Bands are colorcount wide: up to colorcount is normal, then heng, su, ice, shi and
	  * samecolor, and anything above six times colorcount is addtime. With colorcount 5, piece 8
	  * is heng with base id 3, piece 10 is still heng with base id 5, and piece 31 is addtime with
	  * base id 1.
	  */
	 public GameManager.Daoju getDj() {
		    return getPiece() > colorcount * 6 ? GameManager.Daoju.addtime :
		    	getPiece() > colorcount * 5 ? GameManager.Daoju.samecolor :
		    		getPiece() > colorcount * 4 ? GameManager.Daoju.shi :
		      getPiece() > colorcount * 3 ? GameManager.Daoju.ice :
		        getPiece() > colorcount * 2 ? GameManager.Daoju.su  :
		          getPiece() > colorcount * 1 ? GameManager.Daoju.heng :
		            GameManager.Daoju.normal;
		  }
	
	public void setCol(int col) {
		if (this.col != col) {
			this.col = col;
		}
	}

	public void setRow(int row) {
		this.row = row;
	}

	public String toXy(){
		return this.col+","+this.row;
	}
	public int getCol() {
		return col;
	}

	public int getRow() {
		return row;
	}
			
	/**
	 * Flags a redraw only when the value changes, so setting the same piece twice leaves none
	 * pending. Piece 0 marks the cell dead.
	 */
	public void setPiece(int piece) {
		if(this.piece!=piece){
			isRefresh=true;
		}else{
			isRefresh=false;
		}
		this.piece = piece;
		if(piece!=0){
			isdie=false;
		}else{
			isdie=true;
		}
	}
	public boolean isSelect() {
		return isSelect;
	}
	
	/**
	 * Selecting bumps the shared GameManager.selectCount and records it. It also adds the
	 * highlight above the sprite at z 1 and pulses the whole sprite between scale 1 and 1.1, half
	 * a second each way. Deselecting rebuilds the base texture and item overlay when a piece
	 * change is pending or the cell was selected; otherwise nothing changes.
	 */
	public void setSelect(boolean select) {
		if(select){
			GameManager.selectCount++;
			updateIndex();
			Sprite selectSprite=Sprite.make(PubTexture2D.make(PubTextureManager.selectPic));
			selectSprite.setPosition(boxlength / 2, boxlength / 2);
			selectSprite.setContentSize(boxlength, boxlength);
			selectSprite.setAutoFit(true);
			selectSprite.autoRelease();
			addChild(selectSprite,1);
			ScaleTo scale = (ScaleTo)ScaleTo.make(0.5f, 1f, 1.1f).autoRelease();
            RepeatForever scaleFore = (RepeatForever) RepeatForever.make((Sequence) Sequence.make(scale,(ScaleTo)scale.reverse().autoRelease()).autoRelease()).autoRelease();
            runAction(scaleFore);//放大动画
		}else{
			if(isRefresh){
				// cleanup stops the running actions, including the pulse and the magic animation;
				// then the scale, the base texture and item are restored.
				cleanup();
				setScale(1f);
				removeAllChildren(true);
				setTexture(PubTexture2D.make(PubTextureManager.pictures[getPicBaseId()]));
				addDaoju();
				isRefresh=false;
			}else{
				if(isSelect!=select){
					cleanup();
					setScale(1f);
					removeAllChildren(true);
					setTexture(PubTexture2D.make(PubTextureManager.pictures[getPicBaseId()]));
					addDaoju();
				}
			}
		}
		this.isSelect = select;
	}
	

	void updateIndex(){
		this.selectIndex = GameManager.selectCount;
	}
	
	int getIndex(){
		return selectIndex;
	}
	void resetIndex(){
		this.selectIndex = 0;
	}
	public int getPiece() {
		return piece;
	}

	public void setBackground(int backgroundIndex) {
		this.background = backgroundIndex;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	public void setBox(float d){
		boxlength=d;
	}
	
	/**
	 * Dead when setPiece last flagged it or when the piece is 0 now.
	 */
	public boolean isDie() {
		return isdie || piece == 0;
	}
	/**
	 * Takes a new piece from the game manager. Only the value and the redraw flag change here; the
	 * texture follows on the next setSelect(false).
	 */
	public void randomBorthPic(){
		int p=gameManager.prucdureElement();
		setPiece(p);
		
    }
}
