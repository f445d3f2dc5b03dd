/*
 * Empty FileProvider subclass; all behaviour comes from the androidx base class.
 */
package com.quarolor.mvshow.video.base;

import androidx.core.content.FileProvider;

public class MangoFileProvider extends FileProvider {
}
