// Stand-in for com.zhihu.matisse.engine.impl.GlideEngine (Matisse image picker): the Glide-based
// thumbnail loader; see ImageEngine.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
