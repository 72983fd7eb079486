/*
 * Callbacks a dialog uses to report named events and its closing.
 */
package com.game.tangguo;

import com.wiyun.engine.nodes.Node;

public interface IActionListener {
void onEvent(String string);
void onDialogClose(Node dia);

}
