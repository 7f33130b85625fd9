// Stand-in for com.zhihu.matisse.engine.ImageEngine (Matisse image picker): the thumbnail loader the
// picker's own gallery would use. The system chooser shows its own thumbnails, so nothing calls it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
