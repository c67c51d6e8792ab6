/*
 * Maps a tapped row position, 0 to 8, to an action on the PersonalDelegate activity. Position 0
 * opens the photo dialog or asks for storage write permission. Position 5 shows a gender dialog
 * and 6 calls showTimePicker. The other positions start EditUserInfoActivity with a type extra
 * equal to the position. Positions outside 0 to 8 do nothing.
 */
package com.selnelor.app.main.mine.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.chad.library.a.a.f;
import com.selnelor.app.main.mine.personal.EditUserInfoActivity;
import com.selnelor.app.main.mine.personal.dialog.GenderDialogFragment;
import com.selnelor.app.main.mine.personal.dialog.PhotoDialogFragment;

final class PersonalMenuListener implements f {
    private PersonalDelegate delegate;

    PersonalMenuListener(PersonalDelegate personalDelegate) {
        delegate = personalDelegate;
    }

    @Override // com.chad.library.a.a.f
    public final void a(int position) {
        // Cases 1 to 4, 7 and 8 differ only in the type extra they pass; for example, position 3
        // sends type 3.
        switch (position) {
            case 0:
                // The photo picker opens only when storage write permission is already granted.
                if (ActivityCompat.checkSelfPermission(delegate, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    FragmentManager supportFragmentManager = delegate.getSupportFragmentManager();
                    // The photo and gender dialogs share the fragment_dialog tag, and
                    // ShowDialogTask uses it too.
                    new PhotoDialogFragment().show(supportFragmentManager, "fragment_dialog");
                    return;
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(delegate, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    ActivityCompat.requestPermissions(delegate, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    return;
                } else {
                    // Declined once before: say why, then ask again.
                    Toast.makeText(delegate, "应用需要存储权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(delegate, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    return;
                }
            case 1:
                Intent intent1 = new Intent(delegate, EditUserInfoActivity.class);
                intent1.putExtra("type", 1);
                delegate.startActivity(intent1);
                return;
            case 2:
                Intent intent2 = new Intent(delegate, EditUserInfoActivity.class);
                intent2.putExtra("type", 2);
                delegate.startActivity(intent2);
                return;
            case 3:
                Intent intent3 = new Intent(delegate, EditUserInfoActivity.class);
                intent3.putExtra("type", 3);
                delegate.startActivity(intent3);
                return;
            case 4:
                Intent intent4 = new Intent(delegate, EditUserInfoActivity.class);
                intent4.putExtra("type", 4);
                delegate.startActivity(intent4);
                return;
            case 5:
                // Unlike case 0, the gender dialog opens with no permission check.
                FragmentManager genderFragmentManager = delegate.getSupportFragmentManager();
                GenderDialogFragment genderDialogFragment = new GenderDialogFragment();
                genderDialogFragment.show(genderFragmentManager, "fragment_dialog");
                return;
            case 6:
                delegate.showTimePicker();
                return;
            case 7:
                Intent intent7 = new Intent(delegate, EditUserInfoActivity.class);
                intent7.putExtra("type", 7);
                delegate.startActivity(intent7);
                return;
            case 8:
                Intent intent8 = new Intent(delegate, EditUserInfoActivity.class);
                intent8.putExtra("type", 8);
                delegate.startActivity(intent8);
                return;
            default:
        }
    }
}
