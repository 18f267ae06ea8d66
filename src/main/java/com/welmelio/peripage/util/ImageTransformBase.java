/*
 * Abstract Glide Transformation base that adds no members of its own.
 */
package com.welmelio.peripage.util;

import com.bumptech.glide.load.Transformation;

public abstract class ImageTransformBase implements Transformation {


}
