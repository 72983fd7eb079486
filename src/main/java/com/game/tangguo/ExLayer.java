/*
 * Helper layer whose methods build engine nodes from a rectangle: atlas labels, single-texture
 * buttons, text labels, sprites and particle effects. Each node is centred on the rect's midpoint,
 * sized to its width and height, and attached to a given parent or to this layer. It is then
 * marked auto-release and returned. The layer also scatters starlight particles across the window
 * and schedules delayed removals through one-shot selectors.
 */
package com.game.tangguo;

import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.CharMap;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleLoader;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

public class ExLayer extends Layer {
	/**
	 * Only the rect's midpoint and size matter, because the label is centred on midX and midY; it
	 * is added to Mynode at the default z-order.
	 */
	public AtlasLabel of_create_atlasLabel(Node Mynode, WYRect wr,
			String string, Texture2D t, CharMap map) {
		AtlasLabel al = AtlasLabel.make(string, t, map);
		al.setPosition(wr.midX(), wr.midY());
		al.setContentSize(wr.size.width, wr.size.height);
		Mynode.addChild(al);
		al.autoRelease();
		return al;
	}

	/**
	 * Same as the overload above, but inserts at z-order index, so higher values draw over lower
	 * siblings.
	 */
	public AtlasLabel of_create_atlasLabel(Node Mynode, WYRect wr,
			String string, Texture2D t, CharMap map, int index) {
		AtlasLabel al = AtlasLabel.make(string, t, map);
		al.setPosition(wr.midX(), wr.midY());
		al.setContentSize(wr.size.width, wr.size.height);
		Mynode.addChild(al, index);
		al.autoRelease();
		return al;
	}

	/**
	 * One sprite serves all four button states, so states differ only by the 0.8 click scale. The
	 * button is attached to mySprite, not to this layer.
	 */
	public Button of_create_button(Sprite mySprite, WYRect wr, Texture2D t,
			TargetSelector ts) {
		Sprite s = Sprite.make(t);
		s.autoRelease();
		s.setContentSize(wr.size.width, wr.size.height);
		s.setAutoFit(true);
		Button btn = Button.make(s, s, s, s, ts);
		btn.setClickScale(0.8f);
		btn.setPosition(wr.midX(), wr.midY());
		btn.setContentSize(wr.size.width, wr.size.height);
		btn.setEnabled(true);
		mySprite.addChild(btn);
		btn.autoRelease();
		return btn;
	}

	/**
	 * Attaches the button to this layer at z 20, above the z 1 that the sprite helper below uses
	 * by default; unlike the overload above it does not call setEnabled.
	 */
	public Button of_create_button(WYRect wr, Texture2D t, TargetSelector ts) {
		Sprite s = Sprite.make(t);
		s.autoRelease();
		s.setContentSize(wr.size.width, wr.size.height);
		s.setAutoFit(true);
		Button btn = Button.make(s, s, s, s, ts);
		btn.setClickScale(0.8f);
		btn.setPosition(wr.midX(), wr.midY());
		btn.setContentSize(wr.size.width, wr.size.height);
		addChild(btn, 20);
		btn.autoRelease();
		return btn;
	}

	/**
	 * Passes fontSize and the rect width to Label.make; only these two overloads set a font size
	 * at creation.
	 */
	public Label of_create_label(Node Mynode, WYRect showRect, float fontSize,
			String string) {
		Label l = Label.make(string, fontSize, 0, null, showRect.size.width);
		l.setPosition(showRect.midX(), showRect.midY());
		l.setContentSize(showRect.size.width, showRect.size.height);
		Mynode.addChild(l);
		l.autoRelease();
		return l;
	}

	public Label of_create_label(Node Mynode, WYRect showRect, float fontSize,
			String string, int FixedWordWidth) {
		Label l = Label.make(string, fontSize, 0, null, showRect.size.width);
		l.setPosition(showRect.midX(), showRect.midY());
		l.setContentSize(showRect.size.width, showRect.size.height);
		Mynode.addChild(l);
		l.autoRelease();
		return l;
	}

	/**
	 * Leaves the engine's default font size and relies on setAutoFit to fit the text into the
	 * rect.
	 */
	public Label of_create_label(Node Mynode, WYRect showRect, String string) {
		Label l = Label.make(string);
		l.setPosition(showRect.midX(), showRect.midY());
		l.setContentSize(showRect.size.width, showRect.size.height);
		l.setAutoFit(true);
		Mynode.addChild(l);
		l.autoRelease();
		return l;
	}

	/**
	 * Added to node at the default z-order; auto-fit scales the texture to the rect size.
	 */
	public Sprite of_create_label_sprite(Node node, WYRect wr,
			Texture2D texture2d) {
		Sprite s = Sprite.make(texture2d);
		s.setPosition(wr.midX(), wr.midY());
		s.setContentSize(wr.size.width, wr.size.height);
		s.setAutoFit(true);
		node.addChild(s);
		s.autoRelease();
		return s;
	}

	/**
	 * Defaults to z-order 1 on this layer.
	 */
	public Sprite of_create_label_sprite(WYRect wr, Texture2D texture2d) {
		return of_create_label_sprite(wr, texture2d, 1);
	}

	public Sprite of_create_label_sprite(WYRect wr, Texture2D texture2d,
			int z_order) {
		Sprite s = Sprite.make(texture2d);
		s.setPosition(wr.midX(), wr.midY());
		s.setContentSize(wr.size.width, wr.size.height);
		s.setAutoFit(true);
		addChild(s, z_order);
		s.autoRelease();
		return s;
	}

	/**
	 * Positions the loaded star system at point but does not attach it, so the caller must add it
	 * to a node; it then removes itself when finished.
	 */
	public ParticleSystem of_get_particle_explorsion(int Color, WYPoint point) {

		ParticleSystem s = (ParticleSystem) ParticleLoader.load(
				Assets.getRaw("particle_star")).autoRelease();
		s.setPosition(point);
		s.setAutoRemoveOnFinish(true);
		s.setTexture(PubTexture2D.make("stars2"));
		// Colours 1 to 5 give start and end the same values, so the particles keep one tint; any
		// other value keeps the colours from the particle file.
		switch (Color) {
		case 1:

			s.setStartColorVariance(0.0f, 0.84f, 1.0f, 1.0f, 0f, 0f, 0.10f,
					0.10f);
			s.setEndColorVariance(0.0f, 0.84f, 1.0f, 1.0f, 0f, 0f, 0.10f, 0.10f);
			break;
		case 2:
			s.setStartColorVariance(0.0f, 1.0f, 0.0f, 0.7f, 0f, 0f, 0.10f,
					0.10f);
			s.setEndColorVariance(0.0f, 1.0f, 0.0f, 0.7f, 0f, 0f, 0.10f, 0.10f);
			break;
		case 3:
			s.setStartColorVariance(1.0f, 1.0f, 0f, 0.7f, 0f, 0f, 0.10f, 0.10f);
			s.setEndColorVariance(1.0f, 1.0f, 0f, 0.7f, 0f, 0f, 0.10f, 0.10f);
			break;
		case 4:
			s.setStartColorVariance(0.9686f, 0.2078f, 0.4941f, 0.7f, 0f, 0f,
					0.10f, 0.10f);
			s.setEndColorVariance(0.9686f, 0.2078f, 0.4941f, 0.7f, 0f, 0f,
					0.10f, 0.10f);
			break;
		case 5:
			s.setStartColorVariance(1.0f, 0.0f, 1.0f, 0.7f, 0f, 0f, 0.10f, 0.10f);
			s.setEndColorVariance(1.0f, 0.0f, 1.0f, 0.7f, 0f, 0f, 0.10f, 0.10f);
			break;

		default:
			break;
		}
		return s;
	}

	public void of_play_particle_starlight(float x, float y) {

		// Each call creates a new system and adds it at z 50, above buttons at 20.
		ParticleSystem s = ParticleFlower.make();
		s.setPosition(x, y);
		addChild(s, 50);

	}

	/**
	 * Random centres stay 20 units from every window edge: for a 480 by 800 window, x falls in
	 * [20, 460) and y in [20, 780).
	 */
	public void of_play_particle_starlight(int num) {
		WYSize ws = Director.getInstance().getWindowSize();
		// Always plays at least one starlight.
		int i = 0;
		do {

			of_play_particle_starlight(
					(float) (20 + Math.random() * (ws.width - 40)),
					(float) (20 + Math.random() * (ws.height - 40)));
		} while (++i < num);
	}

	/**
	 * After time seconds this calls ts_removeChildByTag on this layer with 0 and index. The target
	 * is named by a string, so that string must match a method of this class.
	 */
	public void removeByTime(float time, int index) {
		
		scheduleOnce(
				new TargetSelector(this, "ts_removeChildByTag(float,int)",
						new Object[] { 0, index }), time);
	}

	/**
	 * Uses the same delayed scheme, but the target is ts_removeChildBySprite.
	 */
	public void removeByTimeSprite(float time, int index) {
		
			scheduleOnce(
					new TargetSelector(this, "ts_removeChildBySprite(float,int)",
							new Object[] { 0, index }), time);
	}

}
