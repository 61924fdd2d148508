/*
 * Keeps a static array of image sources built from a list of links, with bounds-checked lookups
 * that return null or an empty string outside the range. setImageSource must run before any other
 * method, because the array stays null until then and reading its length would throw.
 */
package me.mirotix.talk.android.phone.utils.picture;

public class Global {

    private static ImageSource[] sTestImages;

    /**
     * Each slot gets a source built from the matching link in allurl and the fixed sizes
     * below.
     */
    public static void setImageSource(String[] allurl){
        sTestImages = new ImageSource[allurl.length];
        for (int i = 0; i<allurl.length ;i++){
            sTestImages[i] = new FengNiaoImageSource(allurl[i], 800, 1200,
                    allurl[i], 53, 80);
        }
    }
    public static ImageSource getTestImage(int i){
        if(i>=0 && i < sTestImages.length) {
            return sTestImages[i];
        }else{
            return null;
        }
    }
    private static String[] imgur = {"http://img.example/Public/Uploads/2017/06/27/59527eaed9ac2.jpg"};

    public static String getUrl(int i){
        // The index must fit both arrays, and imgur holds one link: with three sources set,
        // getUrl(0) returns that link and getUrl(1) returns "".
        if (i >=0 && i < sTestImages.length && i < imgur.length) {
            return imgur[i];
        }else{
            return "";
        }
    }

    public static int getTestImagesCount(){
        return sTestImages.length;
    }
}
