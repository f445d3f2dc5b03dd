/*
 * Parses a fixed set of twenty JSON text blocks into GravityWallpaper objects and returns them as
 * a list in the order the blocks appear. Each block is a string literal in its own brace scope. It
 * is passed to JsonUtils.fromJson3 together with the target class, and the result is appended to
 * one ArrayList that the method creates on each call. No field or cache is shared between calls,
 * so every call parses all twenty strings again and returns a new list. All the JSON objects have
 * the same shape: scalar fields, an imageGroup array with one entry per layer, and xList and yList
 * arrays that repeat the layers' x and y values in index order.
 */
package com.quarolor.mvshow.video.mine;

import com.quarolor.mvshow.video.gravity.GravityWallpaper;
import com.quarolor.mvshow.video.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and no instance methods. Its one static method is the whole interface, so callers
 * use it without creating an instance and without any setup call beforehand. Because the method is
 * static final, a subclass cannot hide it with its own static method of the same signature.
 */
public class WallpaperList {

    /**
     * Builds the built-in gravity wallpapers from bundled JSON descriptions.
     */
    public static final List<GravityWallpaper> loadDefaultWallpapers() {
        // A new ArrayList is created on each call, and entries are appended block by block. Index
        // 0 is therefore the wallpaper with id 541, and the last index, 19, is id 538. Moving a
        // brace block below changes the position of its wallpaper in the returned list, so any
        // code that reads an element by index depends on this block order. The initial capacity is
        // left at its default, and the list grows as the twenty adds happen.
        List<GravityWallpaper> mList = new ArrayList<GravityWallpaper>();
        {
            // Each brace block keeps its own json and wallpaper locals. Without the braces, the
            // second declaration of json in the same method scope would not compile. This first
            // object has depth 5 and five imageGroup entries with index 0 to 4. Their x values
            // appear again in xList as [-1, 0.5, 0.4, 0.5, 0.4], and their y values in yList as
            // [-1, 0.7, 0.9, 0.9, 0.9]. Keys reach the parser exactly as written, including the
            // spelling "auhor". In every block the layer 0 image is a .jpg, the later layers are
            // .png, and previewImage points to a thumbnail.jpg in the same path folder as the
            // layers.
            String json = "{\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 106,\n" +
                    "\t\t\"id\": 541,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/799/799_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/799/799_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": 0.5,\n" +
                    "\t\t\t\"y\": 0.7\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/799/799_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": 0.4,\n" +
                    "\t\t\t\"y\": 0.9\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/799/799_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": 0.5,\n" +
                    "\t\t\t\"y\": 0.9\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/799/799_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 0.4,\n" +
                    "\t\t\t\"y\": 0.9\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 106,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/799/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-799\",\n" +
                    "\t\t\"xList\": [-1, 0.5, 0.4, 0.5, 0.4],\n" +
                    "\t\t\"yList\": [-1, 0.7, 0.9, 0.9, 0.9]\n" +
                    "}";
            // Parses the literal into a GravityWallpaper by passing the class as the target type.
            // The returned object goes into the list as is, with no check for null and no check on
            // field values. If fromJson3 throws for this text, the exception leaves this method
            // before any list is returned, because nothing here catches it. The same call pattern
            // repeats in every block, so a change to the parsing call has to be made twenty times.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            // Appends to the end, which keeps insertion order. ArrayList accepts duplicate and
            // null elements, so nothing here filters out repeated ids or a null parse result.
            mList.add(wallpaper);
        }
        {
            // This string starts with a space before the opening brace. In JSON, whitespace
            // outside tokens has no meaning, so the leading space here and in several later
            // literals does not change the parsed value. Layer 0 sits at x 0, y 0. The other four
            // layers follow at -0.75, -0.25, 0.25 and 0.5 on both axes, so xList and yList hold
            // the same five numbers. The steps between layers are 0.5, 0.5 and then 0.25.
            String json = " {\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 90,\n" +
                    "\t\t\"id\": 520,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1429/1429_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": 0,\n" +
                    "\t\t\t\"y\": 0\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1429/1429_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.75,\n" +
                    "\t\t\t\"y\": -0.75\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1429/1429_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": -0.25,\n" +
                    "\t\t\t\"y\": -0.25\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1429/1429_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": 0.25,\n" +
                    "\t\t\t\"y\": 0.25\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1429/1429_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 0.5,\n" +
                    "\t\t\t\"y\": 0.5\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 90,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/1429/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1429\",\n" +
                    "\t\t\"xList\": [0, -0.75, -0.25, 0.25, 0.5],\n" +
                    "\t\t\"yList\": [0, -0.75, -0.25, 0.25, 0.5]\n" +
                    "}";
            // The same parse as in the first block. Here the input is the id 520 object, which
            // becomes list index 1.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            // Added after id 541, so list positions follow the block order above and not any sort
            // by id, likeCount or downloadCount. Because id 541 comes before id 520, the list is
            // not in id order either.
            mList.add(wallpaper);
        }
        {
            // Unlike the sets where x equals y on every layer, this one moves the two axes in
            // opposite directions. Layer 0 is at x -1, y 1, and layer 4 is at x 0.3, y -1. xList
            // [-1, -0.95, -0.8, -0.55, 0.3] and yList [1, 0.95, 0.75, 0.3, -1] must stay in step
            // with the imageGroup entries. The literal carries each value twice, and nothing in
            // this method compares the two copies, so editing only one of them leaves the parsed
            // object with disagreeing data.
            String json = " {\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 106,\n" +
                    "\t\t\"id\": 537,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1792/1792_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": 1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1792/1792_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.95,\n" +
                    "\t\t\t\"y\": 0.95\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1792/1792_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": -0.8,\n" +
                    "\t\t\t\"y\": 0.75\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1792/1792_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": -0.55,\n" +
                    "\t\t\t\"y\": 0.3\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1792/1792_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 0.3,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 106,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/1792/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1792\",\n" +
                    "\t\t\"xList\": [-1, -0.95, -0.8, -0.55, 0.3],\n" +
                    "\t\t\"yList\": [1, 0.95, 0.75, 0.3, -1]\n" +
                    "}";
            // List index 2 receives the id 537 wallpaper. Its downloadCount and likeCount are both
            // 106, the same pair as the first block, even though the two are different entries.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }
        {
            // Here the auhor value is "1577". That is the same number used in the image paths and
            // in wallpaperName, whereas every other block in this method uses "Artist". The id is
            // 545, which differs from the path number. The later block whose name ends in 545 has
            // id 538, so looking an entry up by id and looking it up by the number in its name
            // give different objects.
            String json = " {\n" +
                    "\t\t\"auhor\": \"1577\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 83,\n" +
                    "\t\t\"id\": 545,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1577/1577_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1577/1577_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.65,\n" +
                    "\t\t\t\"y\": -0.65\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1577/1577_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": -0.25,\n" +
                    "\t\t\t\"y\": -0.25\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1577/1577_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": 0.35,\n" +
                    "\t\t\t\"y\": 0.35\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1577/1577_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 0.75,\n" +
                    "\t\t\t\"y\": 0.75\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 83,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/1577/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1577\",\n" +
                    "\t\t\"xList\": [-1, -0.65, -0.25, 0.35, 0.75],\n" +
                    "\t\t\"yList\": [-1, -0.65, -0.25, 0.35, 0.75]\n" +
                    "}";
            // Index 3 of the returned list. This is the only element whose author text is numeric
            // rather than "Artist".
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }
        {
            // The layer values run -1, -0.9, -0.35, 0.15, 0.8 on both axes and rise with the
            // index. That order is a property of this data only: the code checks neither order nor
            // range, so an unsorted set, like some below, parses just the same.
            String json = " {\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 123,\n" +
                    "\t\t\"id\": 516,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1694/1694_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1694/1694_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.9,\n" +
                    "\t\t\t\"y\": -0.9\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1694/1694_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": -0.35,\n" +
                    "\t\t\t\"y\": -0.35\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1694/1694_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": 0.15,\n" +
                    "\t\t\t\"y\": 0.15\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1694/1694_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 0.8,\n" +
                    "\t\t\t\"y\": 0.8\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 123,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/1694/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1694\",\n" +
                    "\t\t\"xList\": [-1, -0.9, -0.35, 0.15, 0.8],\n" +
                    "\t\t\"yList\": [-1, -0.9, -0.35, 0.15, 0.8]\n" +
                    "}";
            // Index 4 of the list, id 516. Its counts of 123 are the largest of the first five
            // entries, but the list is not sorted by count.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }
        {
            // This set does not start at -1. Layer 0 is at -0.8, and the sequence -0.8, -0.5,
            // 0.15, 0.3, 0.5 stays within -1 to 1, as does every x and y value written in this
            // method. downloadCount and likeCount are both 101 here. In each of the twenty blocks
            // those two counts hold the same number, and size is 12616704 in all of them.
            String json = " {\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 101,\n" +
                    "\t\t\"id\": 542,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/473/473_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -0.8,\n" +
                    "\t\t\t\"y\": -0.8\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/473/473_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.5,\n" +
                    "\t\t\t\"y\": -0.5\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/473/473_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": 0.15,\n" +
                    "\t\t\t\"y\": 0.15\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/473/473_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": 0.3,\n" +
                    "\t\t\t\"y\": 0.3\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/473/473_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 0.5,\n" +
                    "\t\t\t\"y\": 0.5\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 101,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/473/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-473\",\n" +
                    "\t\t\"xList\": [-0.8, -0.5, 0.15, 0.3, 0.5],\n" +
                    "\t\t\"yList\": [-0.8, -0.5, 0.15, 0.3, 0.5]\n" +
                    "}";
            // Index 5, id 542. The size value matches every other block, so size alone does not
            // tell these entries apart.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }
        {
            // A three-layer object: depth is 3, and imageGroup, xList and yList each have three
            // entries, with index 0 to 2. In every block here depth equals the number of
            // imageGroup entries. Adding or removing a layer therefore means updating depth, both
            // lists and the index values together. The y values differ from the x values only on
            // the last layer, where x is -0.2 and y is 0.05.
            String json = "{\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 3,\n" +
                    "\t\t\"downloadCount\": 87,\n" +
                    "\t\t\"id\": 721,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220803/465/465_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -0.8,\n" +
                    "\t\t\t\"y\": -0.8\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220803/465/465_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.35,\n" +
                    "\t\t\t\"y\": -0.35\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220803/465/465_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": -0.2,\n" +
                    "\t\t\t\"y\": 0.05\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 87,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220803/465/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-465\",\n" +
                    "\t\t\"xList\": [-0.8, -0.35, -0.2],\n" +
                    "\t\t\"yList\": [-0.8, -0.35, 0.05]\n" +
                    "}";
            // Index 6, id 721. This is the first entry whose depth is not 5, so code that assumes
            // five layers per element meets three layers here.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }

        {
            // id 536, with path number 1260. An equal text appears again later, so the list holds
            // two entries parsed from identical JSON, at index 7 and index 18. The layers step
            // through -1, -0.5, -0.1, 0.3 and 0.6 on both axes.
            String json = "{\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 136,\n" +
                    "\t\t\"id\": 536,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1260/1260_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1260/1260_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.5,\n" +
                    "\t\t\t\"y\": -0.5\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1260/1260_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": -0.1,\n" +
                    "\t\t\t\"y\": -0.1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1260/1260_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": 0.3,\n" +
                    "\t\t\t\"y\": 0.3\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1260/1260_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 0.6,\n" +
                    "\t\t\t\"y\": 0.6\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 136,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/1260/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1260\",\n" +
                    "\t\t\"xList\": [-1, -0.5, -0.1, 0.3, 0.6],\n" +
                    "\t\t\"yList\": [-1, -0.5, -0.1, 0.3, 0.6]\n" +
                    "}";
            // Index 7 in the returned list. It is the first of the two elements built from the id
            // 536 text.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }
        {
            // The values here are not monotonic. x goes -1, -0.7, -0.5, then back to -0.55 and
            // -0.75. y ends at -0.5 while x ends at -0.75, so the two axes agree on the first four
            // layers and differ only on the fifth.
            String json = " {\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 101,\n" +
                    "\t\t\"id\": 533,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1719/1719_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1719/1719_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.7,\n" +
                    "\t\t\t\"y\": -0.7\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1719/1719_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": -0.5,\n" +
                    "\t\t\t\"y\": -0.5\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1719/1719_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": -0.55,\n" +
                    "\t\t\t\"y\": -0.55\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1719/1719_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": -0.75,\n" +
                    "\t\t\t\"y\": -0.5\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 101,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/1719/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1719\",\n" +
                    "\t\t\"xList\": [-1, -0.7, -0.5, -0.55, -0.75],\n" +
                    "\t\t\"yList\": [-1, -0.7, -0.5, -0.55, -0.5]\n" +
                    "}";
            // Index 8, id 533. downloadCount and likeCount are 101, the same as the id 542 entry.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }
        {
            // The second three-layer object, with depth 3. Its values reach both ends of the
            // range: layer 0 is at x -1, y 1, and layer 2 is at x 1, y -1, with the middle layer
            // at x -0.5, y 0.3.
            String json = " {\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 3,\n" +
                    "\t\t\"downloadCount\": 83,\n" +
                    "\t\t\"id\": 675,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220803/1834/1834_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": 1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220803/1834/1834_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.5,\n" +
                    "\t\t\t\"y\": 0.3\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220803/1834/1834_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": 1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 83,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220803/1834/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1834\",\n" +
                    "\t\t\"xList\": [-1, -0.5, 1],\n" +
                    "\t\t\"yList\": [1, 0.3, -1]\n" +
                    "}";
            // Index 9, id 675. Its paths use a different folder date segment than most five-layer
            // entries, and the literal carries it as plain text.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }
        {
            // Five layers in which the last value, -0.35, falls back below the fourth, 0.1. x and
            // y are equal on every layer, so xList and yList are identical: [-1, -0.95, -0.5, 0.1,
            // -0.35].
            String json = " {\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 87,\n" +
                    "\t\t\"id\": 534,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1753/1753_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1753/1753_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.95,\n" +
                    "\t\t\t\"y\": -0.95\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1753/1753_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": -0.5,\n" +
                    "\t\t\t\"y\": -0.5\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1753/1753_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": 0.1,\n" +
                    "\t\t\t\"y\": 0.1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1753/1753_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": -0.35,\n" +
                    "\t\t\t\"y\": -0.35\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 87,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/1753/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1753\",\n" +
                    "\t\t\"xList\": [-1, -0.95, -0.5, 0.1, -0.35],\n" +
                    "\t\t\"yList\": [-1, -0.95, -0.5, 0.1, -0.35]\n" +
                    "}";
            // Index 10, id 534. Its counts of 87 match the id 721 and id 539 entries.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }
        {
            // Layers 0 and 1 share the same position, x -1, y -1, so two imageGroup entries carry
            // identical coordinates while keeping distinct index values 0 and 1. The list values
            // -1, -1, -0.75, -0.35, 0 mirror the layers one for one.
            String json = " {\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 134,\n" +
                    "\t\t\"id\": 512,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1664/1664_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1664/1664_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1664/1664_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": -0.75,\n" +
                    "\t\t\t\"y\": -0.75\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1664/1664_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": -0.35,\n" +
                    "\t\t\t\"y\": -0.35\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1664/1664_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 0,\n" +
                    "\t\t\t\"y\": 0\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 134,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/1664/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1664\",\n" +
                    "\t\t\"xList\": [-1, -1, -0.75, -0.35, 0],\n" +
                    "\t\t\"yList\": [-1, -1, -0.75, -0.35, 0]\n" +
                    "}";
            // Index 11, id 512, which is the smallest id in the list, even though the entry sits
            // near the middle.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }

        {
            // The axes vary independently here: x runs -1, 0, 1, -0.5, 0.3 while y runs -0.3, 0,
            // 0.4, 0.3, 0. Layer 1 is at x 0, y 0, and layer 2 reaches x 1, the upper end of the
            // range used in this method.
            String json = " {\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 83,\n" +
                    "\t\t\"id\": 618,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220802/1835/1835_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -0.3\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220802/1835/1835_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": 0,\n" +
                    "\t\t\t\"y\": 0\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220802/1835/1835_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": 1,\n" +
                    "\t\t\t\"y\": 0.4\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220802/1835/1835_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": -0.5,\n" +
                    "\t\t\t\"y\": 0.3\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220802/1835/1835_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 0.3,\n" +
                    "\t\t\t\"y\": 0\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 83,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220802/1835/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1835\",\n" +
                    "\t\t\"xList\": [-1, 0, 1, -0.5, 0.3],\n" +
                    "\t\t\"yList\": [-0.3, 0, 0.4, 0.3, 0]\n" +
                    "}";
            // Index 12, id 618. It is one of the entries whose number in the name, 1835, is larger
            // than its id.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }
        {
            // A set with x equal to y on every layer: -1, -0.95, -0.55, -0.15, 0.35. Each step is
            // 0.05, 0.4, 0.4 and 0.5 in turn.
            String json = " {\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 121,\n" +
                    "\t\t\"id\": 522,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1783/1783_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1783/1783_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.95,\n" +
                    "\t\t\t\"y\": -0.95\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1783/1783_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": -0.55,\n" +
                    "\t\t\t\"y\": -0.55\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1783/1783_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": -0.15,\n" +
                    "\t\t\t\"y\": -0.15\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1783/1783_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 0.35,\n" +
                    "\t\t\t\"y\": 0.35\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 121,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/1783/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1783\",\n" +
                    "\t\t\"xList\": [-1, -0.95, -0.55, -0.15, 0.35],\n" +
                    "\t\t\"yList\": [-1, -0.95, -0.55, -0.15, 0.35]\n" +
                    "}";
            // Index 13, id 522, with counts of 121.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }
        {
            // Layer 0 starts at 0.4 rather than at a negative value. Layer 1 drops to -0.6, and
            // layer 2 returns to 0.4, so the first and third layers share a position. The values
            // are 0.4, -0.6, 0.4, 0.2, 0.3 on both axes.
            String json = "{\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 89,\n" +
                    "\t\t\"id\": 630,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220802/1841/1841_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": 0.4,\n" +
                    "\t\t\t\"y\": 0.4\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220802/1841/1841_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.6,\n" +
                    "\t\t\t\"y\": -0.6\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220802/1841/1841_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": 0.4,\n" +
                    "\t\t\t\"y\": 0.4\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220802/1841/1841_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": 0.2,\n" +
                    "\t\t\t\"y\": 0.2\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220802/1841/1841_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 0.3,\n" +
                    "\t\t\t\"y\": 0.3\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 89,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220802/1841/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1841\",\n" +
                    "\t\t\"xList\": [0.4, -0.6, 0.4, 0.2, 0.3],\n" +
                    "\t\t\"yList\": [0.4, -0.6, 0.4, 0.2, 0.3]\n" +
                    "}";
            // Index 14, id 630. The literal begins directly with the brace, without a leading
            // space, and parses the same as the blocks that have one.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }
        {
            // The top layer, index 4, is at x 1, y 1. Layer 1's value of -0.2 is greater than
            // layer 2's -0.5, so the values are not sorted by index. xList and yList are both [-1,
            // -0.2, -0.5, 0.3, 1].
            String json = " {\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 111,\n" +
                    "\t\t\"id\": 519,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1387/1387_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1387/1387_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.2,\n" +
                    "\t\t\t\"y\": -0.2\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1387/1387_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": -0.5,\n" +
                    "\t\t\t\"y\": -0.5\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1387/1387_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": 0.3,\n" +
                    "\t\t\t\"y\": 0.3\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1387/1387_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 1,\n" +
                    "\t\t\t\"y\": 1\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 111,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/1387/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1387\",\n" +
                    "\t\t\"xList\": [-1, -0.2, -0.5, 0.3, 1],\n" +
                    "\t\t\"yList\": [-1, -0.2, -0.5, 0.3, 1]\n" +
                    "}";
            // Index 15, id 519, with counts of 111.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }
        {
            // The values span the full range, from -1 at layer 0 to 1 at layer 4, through -0.55,
            // 0.1 and 0.55, with x equal to y on every layer.
            String json = " {\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 103,\n" +
                    "\t\t\"id\": 540,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/957/957_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/957/957_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.55,\n" +
                    "\t\t\t\"y\": -0.55\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/957/957_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": 0.1,\n" +
                    "\t\t\t\"y\": 0.1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/957/957_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": 0.55,\n" +
                    "\t\t\t\"y\": 0.55\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/957/957_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 1,\n" +
                    "\t\t\t\"y\": 1\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 103,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/957/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-957\",\n" +
                    "\t\t\"xList\": [-1, -0.55, 0.1, 0.55, 1],\n" +
                    "\t\t\"yList\": [-1, -0.55, 0.1, 0.55, 1]\n" +
                    "}";
            // Index 16, id 540.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }

        {
            // All five positions are negative on both axes, rising from -1 through -0.8, -0.5 and
            // -0.35 to -0.2. No layer reaches zero.
            String json = " {\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 87,\n" +
                    "\t\t\"id\": 539,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1668/1668_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1668/1668_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.8,\n" +
                    "\t\t\t\"y\": -0.8\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1668/1668_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": -0.5,\n" +
                    "\t\t\t\"y\": -0.5\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1668/1668_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": -0.35,\n" +
                    "\t\t\t\"y\": -0.35\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1668/1668_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": -0.2,\n" +
                    "\t\t\t\"y\": -0.2\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 87,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/1668/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1668\",\n" +
                    "\t\t\"xList\": [-1, -0.8, -0.5, -0.35, -0.2],\n" +
                    "\t\t\"yList\": [-1, -0.8, -0.5, -0.35, -0.2]\n" +
                    "}";
            // Index 17, id 539.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }
        {
            // This literal matches the one at index 7 field for field, id 536 included. Adding it
            // gives the list a second element with equal content, and the list size counts both,
            // so the list holds 20 elements but only 19 distinct ids.
            String json = "{\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 136,\n" +
                    "\t\t\"id\": 536,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1260/1260_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1260/1260_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.5,\n" +
                    "\t\t\t\"y\": -0.5\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1260/1260_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": -0.1,\n" +
                    "\t\t\t\"y\": -0.1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1260/1260_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": 0.3,\n" +
                    "\t\t\t\"y\": 0.3\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/1260/1260_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 0.6,\n" +
                    "\t\t\t\"y\": 0.6\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 136,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/1260/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-1260\",\n" +
                    "\t\t\"xList\": [-1, -0.5, -0.1, 0.3, 0.6],\n" +
                    "\t\t\"yList\": [-1, -0.5, -0.1, 0.3, 0.6]\n" +
                    "}";
            // Index 18. The list reaches its full length of 20 only after the final block below.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }

        {
            // The last block, with id 538. Its name and paths use the number 545, which is also
            // the id of the index 3 entry, whose paths use 1577.
            String json = " {\n" +
                    "\t\t\"auhor\": \"Artist\",\n" +
                    "\t\t\"depth\": 5,\n" +
                    "\t\t\"downloadCount\": 92,\n" +
                    "\t\t\"id\": 538,\n" +
                    "\t\t\"imageGroup\": [{\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/545/545_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 0,\n" +
                    "\t\t\t\"x\": -1,\n" +
                    "\t\t\t\"y\": -1\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/545/545_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 1,\n" +
                    "\t\t\t\"x\": -0.5,\n" +
                    "\t\t\t\"y\": -0.5\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/545/545_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 2,\n" +
                    "\t\t\t\"x\": -0.25,\n" +
                    "\t\t\t\"y\": -0.25\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/545/545_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 3,\n" +
                    "\t\t\t\"x\": 0.15,\n" +
                    "\t\t\t\"y\": 0.15\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"imgUrl\": \"https://cdn.wallpaper.example/image/20220801/545/545_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                    "\t\t\t\"index\": 4,\n" +
                    "\t\t\t\"x\": 0.5,\n" +
                    "\t\t\t\"y\": 0.5\n" +
                    "\t\t}],\n" +
                    "\t\t\"likeCount\": 92,\n" +
                    "\t\t\"previewImage\": \"https://cdn.wallpaper.example/image/20220801/545/thumbnail.jpg\",\n" +
                    "\t\t\"size\": 12616704,\n" +
                    "\t\t\"wallpaperName\": \"4D壁纸-545\",\n" +
                    "\t\t\"xList\": [-1, -0.5, -0.25, 0.15, 0.5],\n" +
                    "\t\t\"yList\": [-1, -0.5, -0.25, 0.15, 0.5]\n" +
                    "}";
            // Index 19, the final element. Anything appended after this block would take index 20.
            GravityWallpaper wallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
            mList.add(wallpaper);
        }
        // Returns the new ArrayList of twenty elements. It is a plain mutable list created within
        // this call, so callers may add, remove or reorder entries without affecting later calls,
        // which rebuild everything from the literals.
        return mList;
    }
}
