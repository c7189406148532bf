// Pencil sketch: dark lines where the brightness changes.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
float lum(vec2 uv) {
  return dot(texture2D(inputImageTexture, uv).rgb, vec3(0.299, 0.587, 0.114));
}
void main() {
  vec2 uv = textureCoordinate;
  vec2 d = vec2(1.0 / 512.0);
  float edge = abs(lum(uv + vec2(d.x, 0.0)) - lum(uv - vec2(d.x, 0.0)))
      + abs(lum(uv + vec2(0.0, d.y)) - lum(uv - vec2(0.0, d.y)));
  float a = texture2D(inputImageTexture, uv).a;
  gl_FragColor = vec4(vec3(1.0 - clamp(edge * 4.0, 0.0, 1.0)), a);
}
